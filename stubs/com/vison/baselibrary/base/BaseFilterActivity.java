// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves: the
// screen that shows the drone camera's video under its controls. The decoder and the renderer are
// the camera SDK's; here a plain black layer stands for the video and draws none.
package com.vison.baselibrary.base;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

public class BaseFilterActivity extends BaseActivity {

    /**
     * The controls layer, inflated from the subclass's layout over the video layer. VR mode hides
     * and shows it.
     */
    protected View contentView;

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout videoLayer = new FrameLayout(this);
        videoLayer.setBackgroundColor(Color.BLACK);
        contentView = getLayoutInflater().inflate(layoutResID, videoLayer, false);
        videoLayer.addView(contentView);
        super.setContentView(videoLayer);
    }

    /**
     * Views that the MJPEG decoder hides once it draws; the stand-in decoder draws nothing.
     */
    public void setMJHideView(View... views) {
    }

    /**
     * Called by the video player for the stream's data; type 5 is a decoded frame.
     */
    public void onCbData(int type, byte[] data, int size) {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}

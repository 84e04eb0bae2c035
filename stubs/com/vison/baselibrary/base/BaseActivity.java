// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves:
// the base of every screen.
package com.vison.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class BaseActivity extends Activity {

    public Context getContext() {
        return this;
    }

    /**
     * No title and a full-screen window; call it before setContentView.
     */
    public void setFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

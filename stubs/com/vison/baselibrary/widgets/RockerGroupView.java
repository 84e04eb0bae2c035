// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves.
// Only the touch listener type that the app uses is kept.
package com.vison.baselibrary.widgets;

import android.view.MotionEvent;
import android.view.View;

public class RockerGroupView {

    public interface OnRockerGroupTouchListener {
        void onTouch(View v, MotionEvent event);
    }
}

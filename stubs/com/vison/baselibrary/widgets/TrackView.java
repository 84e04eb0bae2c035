// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves.
// The aerial track pad: a position in 0..max on each axis, resting at the centre (max + 1) / 2.
package com.vison.baselibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TrackView extends View {
    protected int maxX;
    protected int maxY;
    // Read by the control sender's thread.
    protected volatile int xv;
    protected volatile int yv;

    public TrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxX(int maxX) {
        this.maxX = maxX;
        xv = (maxX + 1) / 2;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
        yv = (maxY + 1) / 2;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getXV() {
        return xv;
    }

    public int getYV() {
        return yv;
    }
}

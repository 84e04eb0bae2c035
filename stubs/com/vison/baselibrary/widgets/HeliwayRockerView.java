// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves.
// A touch stick that draws itself: its TrackView position follows the finger across the view and
// springs back to the centre on release while centring is on.
package com.vison.baselibrary.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HeliwayRockerView extends TrackView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean centre = true;
    private boolean manual = true;
    private boolean touch = true;
    private boolean showRocker = true;
    private RockerGroupView.OnRockerGroupTouchListener listener;

    public HeliwayRockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXV(int xv) {
        this.xv = xv;
    }

    public void setYV(int yv) {
        this.yv = yv;
    }

    /** Redraws after setXV/setYV. */
    public void refresh() {
        postInvalidate();
    }

    /** Whether the stick springs back to the centre on release. */
    public void setCentre(boolean centre) {
        this.centre = centre;
    }

    /** Whether the finger moves the stick. */
    public void setManual(boolean manual) {
        this.manual = manual;
    }

    /** Whether the stick takes touches at all. */
    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    public void showRocker(boolean show) {
        showRocker = show;
        invalidate();
    }

    public void setOnRockerGroupTouchListener(RockerGroupView.OnRockerGroupTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touch) {
            return false;
        }
        if (listener != null) {
            listener.onTouch(this, event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (manual) {
                    xv = clamp(Math.round(event.getX() * maxX / Math.max(getWidth(), 1)), maxX);
                    yv = clamp(Math.round(event.getY() * maxY / Math.max(getHeight(), 1)), maxY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (centre) {
                    xv = (maxX + 1) / 2;
                    yv = (maxY + 1) / 2;
                }
                break;
        }
        invalidate();
        return true;
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showRocker || maxX == 0 || maxY == 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(Color.argb(120, 255, 255, 255));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(Color.rgb(255, 193, 7));
        canvas.drawCircle(getWidth() * xv / (float) maxX, getHeight() * yv / (float) maxY, radius / 3, paint);
    }
}

/*
 * Constraint layout that reports the screen coordinates of each first-finger touch to a listener,
 * then dispatches the event normally.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PointConstraintLayout extends ConstraintLayout {
    private DownPointListener downPointListener;

    public PointConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Second fingers carry other action codes and are not reported.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && downPointListener != null) {
            // Raw coordinates are relative to the screen, not to this view, and the listener runs
            // before any child sees the event.
            this.downPointListener.onDownPoint(motionEvent.getRawX(), motionEvent.getRawY());
        }
        // The event is passed on as received, and the return value comes from normal dispatch.
        return super.dispatchTouchEvent(motionEvent);
    }

    public void setOnDownPointListener(DownPointListener downPointListener) {
        this.downPointListener = downPointListener;
    }

    public interface DownPointListener {
        void onDownPoint(float rawX, float rawY);
    }
}

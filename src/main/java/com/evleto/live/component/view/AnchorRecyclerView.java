/*
 * Handles touch for a list that sits inside another scrolling parent. On press it takes the
 * gesture from the parent, and it gives the gesture back once a drag turns mostly horizontal
 * beyond the system touch slop. The press position saved on ACTION_DOWN is the reference point for
 * every later ACTION_MOVE check.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class AnchorRecyclerView extends RecyclerView {

    /**
     * Minimum travel in pixels, scaled for the device and read once from ViewConfiguration, before
     * a move counts as a drag.
     */
    private final int touchSlop;

    public AnchorRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    private float downX;
    private float downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        Log.e("AnchorRV", "onInterceptTouchEvent action=" + action);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                // Stops the parent from intercepting for the rest of this gesture until the move
                // branch below releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Example: a press at (100,100) and a move to (130,110) give dx 30 and dy 10, so
                // with a slop of 24 the drag goes back to the parent.
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // A mostly horizontal drag past the touch slop is handed back to the parent
                if (dx > dy && (dx > touchSlop)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // Returning false without calling super means this view does not intercept
                    // this move.
                    return false;
                }
                break;
            }

            default: {
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

}

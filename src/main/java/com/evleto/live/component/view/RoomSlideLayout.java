package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evleto.live.model.AnchorProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the room's player and overlay and swipes vertically between the rooms of the list the
 * room was opened with: a drag up past a quarter of the height goes to the next room, a drag down
 * to the previous one. The content follows the finger and stays moved until reset().
 */
public class RoomSlideLayout extends FrameLayout {

    public interface OnSlideListener {
        void onSlide(int position);
    }

    private final int touchSlop;
    private final List<AnchorProfile> anchors = new ArrayList<>();
    private int anchorIndex = -1;
    private OnSlideListener slideListener;
    private float initialY;
    private boolean dragging;

    public RoomSlideLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAnchors(List<AnchorProfile> anchors) {
        this.anchors.clear();
        this.anchors.addAll(anchors);
    }

    public void setAnchorIndex(int anchorIndex) {
        this.anchorIndex = anchorIndex;
    }

    public void setOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * Puts the content back in place once the new room plays.
     */
    public void reset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (anchors.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = Math.abs(event.getY() - initialY) > touchSlop;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (anchors.isEmpty()) return false;
        float dy = event.getY() - initialY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveContent(dy);
                return true;
            case MotionEvent.ACTION_UP:
                int target = anchorIndex + (dy < 0 ? 1 : -1);
                if (Math.abs(dy) > getHeight() / 4f && target >= 0 && target < anchors.size()) {
                    anchorIndex = target;
                    if (slideListener != null) slideListener.onSlide(target);
                } else {
                    reset();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
        }
        return false;
    }

    private void moveContent(float dy) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(dy);
        }
    }
}

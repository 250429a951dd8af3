/*
 * Shows an integer as a horizontal row of digit wheels, one per decimal digit, where each wheel
 * cycles through 0 to 9 and is disabled. setNum records the previous and new values, drops surplus
 * leading wheels and sorts the update into a small or large change by the size of the jump. It
 * then plays a scale animation from 4x down to 1x: small changes set the digits before the
 * animation and large ones after it. Wheels added for extra digits are rolled again from the
 * layout-change listener once laid out, and the registered listener is told when the animation
 * ends.
 */
package com.evleto.live.component.view.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import app.device.DensityUtil;

import wheel.NumericWheelAdapter;

import wheel.WheelView;

public class NumView extends LinearLayout {

    /**
     * Starts at -1 and becomes previousNum on the first setNum, so the first comparison on the
     * visible path is made against -1.
     */
    private int currentNum = -1;
    private int previousNum;
    /**
     * New digit count minus wheel count at the time of setNum; it is positive only when the number
     * gained digits, and refreshDigits reads it to know how many leading wheels are new.
     */
    private int digitDiff;
    private AnimationFinishListener animationFinishListener;
    private LayoutParams layoutParams;
    /**
     * Kept so createWheel can build wheels after construction.
     */
    private Context context;
    /**
     * Set in setNum and read both by the animation end callback and by refreshDigits, so it
     * decides when digits are set and the flag passed to scrollToItem.
     */
    private boolean isLargeChange;

    public NumView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NumView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        // One params instance is shared by every wheel: 15dp wide, with wrap content height.
        layoutParams = new LayoutParams(DensityUtil.dp2px(15.0F), LayoutParams.WRAP_CONTENT);
        setOrientation(LinearLayout.HORIZONTAL);
        // Every layout change calls refreshDigits, including ones not caused by setNum; the guards
        // there limit its work to the case where wheels were just added.
        addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
                -> refreshDigits(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    // After a layout pass, rolls the leading digits that were added for the new number.
    private void refreshDigits(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int childCount = getChildCount();
        int length = String.valueOf(currentNum).length();
        // Acts only when wheels were added and the row now holds exactly one wheel per digit.
        // Example: from 95 to 105, digitDiff is 3 - 2 = 1, and after setDigits inserts a wheel,
        // wheel 0 is scrolled to 1.
        if (digitDiff > 0 && digitDiff <= length && childCount == length) {
            for (int i = 0; i < digitDiff; i++) {
                if (i < length) {
                    WheelView wheelView = (WheelView) getChildAt(i);
                    // The i-th character of the number, counted from the left, is used as the item
                    // index of wheel i.
                    wheelView.scrollToItem(Integer.valueOf(String.valueOf(currentNum).substring(i, i + 1)), isLargeChange);
                }
            }
        }
    }

    private WheelView createWheel() {
        WheelView wheelView = new WheelView(context);
        wheelView.setLayoutParams(layoutParams);
        // Items run from 0 to 9, so an item index equals the digit it shows.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(0, 9);
        numericWheelAdapter.setContext(context);
        wheelView.setAdapter(numericWheelAdapter);
        // Cyclic lets a wheel roll from 9 to 0 by wrapping around.
        wheelView.setCyclic(true);
        wheelView.setVisibleItems(1);
        wheelView.setEnabled(false);
        wheelView.setInterpolator(new AccelerateDecelerateInterpolator());
        return wheelView;
    }

    /**
     * A null listener is skipped, so clearing it turns notifications off.
     */
    private void notifyAnimationFinished() {
        if (animationFinishListener != null) {
            animationFinishListener.onFinished();
        }
    }

    /**
     * Scales the whole row from four times its size to normal on both axes together, then passes
     * the end event to listener.
     */
    private void playScaleAnimation(long duration, AnimatorListenerAdapter listener) {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(this, "scaleX", 4f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(this, "scaleY", 4f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet.setDuration(duration);
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    /**
     * Ignores negative numbers. It inserts wheels at the front or removes them from the front
     * until the count equals the digit count, so existing wheels shift to the lower digits. It
     * then scrolls every wheel to its digit, passing notify through to scrollToItem.
     */
    private synchronized void setDigits(int num, boolean notify) {
        if (num >= 0) {
            String digits = String.valueOf(num);
            int length = digits.length();
            int count = getChildCount();
            if (length > count) {
                while (length > count) {
                    addView(createWheel(), 0);
                    count++;
                }
            } else if (length < count) {
                while (count > length) {
                    removeViewAt(0);
                    count--;
                }
            }
            for (int i = 0; i < count; i++) {
                WheelView wheel = (WheelView) getChildAt(i);
                wheel.scrollToItem(Integer.valueOf(digits.substring(i, i + 1)), notify);
            }
        }
    }

    /**
     * Stops any scroll in progress on every wheel.
     */
    public void stopWheels() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((WheelView) getChildAt(i)).stopScrolling();
        }
    }

    /**
     * Example, while visible: from 8 to 12 the jump is 4, a small change, so the digits are set at
     * once and the animation runs 150 ms. From 95 to 105 the jump is 10, a large change, so the
     * animation runs 100 ms and the digits are set after it ends.
     */
    public void setNum(int num) {
        previousNum = currentNum;
        currentNum = num;
        int childCount = getChildCount();
        int length = String.valueOf(currentNum).length();
        // Negative when the number lost digits, in which case the loop below removes the extra
        // wheels.
        digitDiff = length - childCount;
        // i is reset to length on every pass, so this drops leading wheels until exactly length
        // remain.
        for (int i = length; childCount > i; i = length) {
            removeViewAt(0);
            childCount--;
        }
        // Re-applies the item each remaining wheel currently shows, with the flag false, before
        // any new digits are set.
        for (int i = 0; i < childCount; i++) {
            WheelView wheelView = (WheelView) getChildAt(i);
            wheelView.scrollToItem(wheelView.getCurrentItem(), false);
        }
        if (getVisibility() == VISIBLE) {
            // Only a rise of more than 9 counts as large; a drop gives a negative difference and
            // is always a small change.
            isLargeChange = num - previousNum > 9;
        } else {
            setVisibility(View.VISIBLE);
            // While hidden the jump is judged as if from 0, which matches the wheels being reset
            // to item 0 when the view was hidden.
            isLargeChange = num > 9;
        }
        // Small changes get their digits before the animation; large ones wait for onAnimationEnd.
        if (!isLargeChange) {
            setDigits(num, false);
        }
        playScaleAnimation(isLargeChange ? 100 : 150, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (isLargeChange) {
                    setDigits(num, true);
                    // For a large change the listener fires 500 ms after the digits are set; for a
                    // small one it is only posted to run on a later queue pass.
                    postDelayed(NumView.this::notifyAnimationFinished, 500L);
                } else {
                    postDelayed(NumView.this::notifyAnimationFinished, 0L);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnAnimatorListener(AnimationFinishListener animationFinishListener) {
        this.animationFinishListener = animationFinishListener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Any state other than VISIBLE resets every wheel to item 0 before the view hides, so the
        // next setNum starts from zero.
        if (visibility != VISIBLE) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                ((WheelView) getChildAt(i)).setCurrentItem(0);
            }
        }
        super.setVisibility(visibility);
    }

    public interface AnimationFinishListener {
        void onFinished();
    }
}

/*
 * Slides two children, found by resource id, through their horizontal translation: the menu moves
 * between 0 and the view width, and the content between 0 and the translation it had at inflation,
 * which counts as its rest position. onInterceptTouchEvent leaves moves to any child that can
 * scroll that way and otherwise starts a drag once the paging slop is passed. onTouchEvent then
 * feeds each move to dragBy. On release, settle or snapOpen picks a target, and a ValueAnimator
 * replays the distance through dragBy in steps, so the finger and the animation share the same
 * routing and clamping.
 */
package com.evleto.live.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import app.res.ResourceIds;

public class HorizontalSlideLayout extends FrameLayout {

    /**
     * Quintic ease-out: t = 0 gives 0, t = 1 gives 1 and t = 0.5 gives 0.96875, so most of the
     * motion happens early.
     */
    private static final Interpolator interpolator = t -> {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    };

    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int minFlingDistance;

    private final ValueAnimator settleAnimator;
    /**
     * Animator value from the previous frame; applyAnimatedValue turns the difference into a drag
     * step.
     */
    private float lastAnimatedValue;
    /**
     * Start of the current gesture or drag phase, reset when dragging begins or the active pointer
     * changes.
     */
    private float initialX;
    private float initialY;
    private float lastX;
    private float lastY;

    private int activePointerId;

    private VelocityTracker velocityTracker;

    private int viewWidth;
    private int viewHeight;

    private View menuView;
    private View contentView;
    private float contentOffset;

    private static final int DRAG_STATE_IDLE = 0;
    private static final int DRAG_STATE_DRAGGING = 1;
    private static final int DRAG_STATE_SETTLING = 2;

    private int dragState;

    /**
     * Set by closeContent so that dragBy moves the content first during that animation; cleared
     * when any animation ends.
     */
    private boolean closing;

    private OnSlideListener slideListener;

    public interface OnSlideListener {

        /**
         * notifySlide passes the moved view, its current x, 0 for state, the distance actually
         * applied after clamping, and 0 for offsetP.
         */
        void onSlide(View parent, int offset, int state, int offsetC, int offsetP);

        void onPageScrollStateChanged(int state);
    }

    public HorizontalSlideLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSlideLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final float density = context.getResources().getDisplayMetrics().density;
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        // The scaled minimum fling velocity is multiplied by density and by 4, so at density 2 it
        // is eight times the scaled value; minFlingDistance is 25 dp, or 50 px at density 2.
        minFlingVelocity = (int) (configuration.getScaledMinimumFlingVelocity() * density * 4);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingDistance = (int) (25 * density);

        settleAnimator = new ValueAnimator();
        settleAnimator.setInterpolator(interpolator);
        settleAnimator.addUpdateListener(this::applyAnimatedValue);
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                closing = false;
                if (dragState == DRAG_STATE_SETTLING) {
                    setDragState(DRAG_STATE_IDLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                setDragState(DRAG_STATE_SETTLING);
            }
        });
    }

    /**
     * Clamps the content to [0, contentOffset] and returns the part that did not fit: negative
     * past 0, positive past rest. Example: content at contentOffset - 10 with dx = 30 returns to
     * rest and gives back 20.
     */
    private float dragContent(float dx) {
        final float translation = contentView.getTranslationX();
        float nextOffset = translation + dx;
        float overScroll = 0;
        if (nextOffset < 0) {
            overScroll = nextOffset;
            nextOffset = 0;
        } else if (nextOffset > contentOffset) {
            overScroll = nextOffset - contentOffset;
            nextOffset = contentOffset;
        }
        contentView.setTranslationX(nextOffset);
        notifySlide(contentView, (int) (dx - overScroll));
        return overScroll;
    }

    /**
     * Same as dragContent but within [0, viewWidth]; the listener gets only the part applied, e.g.
     * dx = -30 at 0 reports 0 and returns -30.
     */
    private float dragMenu(float dx) {
        final float translation = menuView.getTranslationX();
        float nextOffset = translation + dx;
        float overScroll = 0;
        if (nextOffset < 0) {
            overScroll = nextOffset;
            nextOffset = 0;
        } else if (nextOffset > viewWidth) {
            overScroll = nextOffset - viewWidth;
            nextOffset = viewWidth;
        }
        menuView.setTranslationX(nextOffset);
        notifySlide(menuView, (int) (dx - overScroll));
        return overScroll;
    }

    /**
     * Depth-first search for a visible descendant under (x, y), in this view's coordinates, that
     * can scroll horizontally toward -dx; later-drawn children are tried first. With checkV false
     * the starting view itself is not counted.
     */
    private boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            final int scrollX = view.getScrollX();
            final int scrollY = view.getScrollY();
            final int count = group.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) continue;
                if (x + scrollX >= child.getLeft()
                        && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop()
                        && y + scrollY < child.getBottom()
                        && canScroll(
                        child, true, dx,
                        x + scrollX - child.getLeft(),
                        y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        return checkV && view.canScrollHorizontally(-dx);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        menuView = findViewById(ResourceIds.slideMenu);
        contentView = findViewById(ResourceIds.slideContent);

        contentOffset = contentView.getTranslationX();
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        trackVelocity(event);
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(event.getActionIndex());
                lastX = initialX = event.getX();
                lastY = initialY = event.getY();

                // Switching to dragging here cancels the animator through setDragState and makes
                // this method return true.
                if (dragState == DRAG_STATE_SETTLING) {
                    // The user has put his finger down on the content while it is
                    // settling. Treat this as if it were dragging from the start.
                    setDragState(DRAG_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                final int actionId = MotionEventCompat.getActionIndex(event);
                activePointerId = event.getPointerId(actionId);
                lastX = initialX = event.getX(actionId);
                lastY = initialY = event.getY(actionId);
                break;

            case MotionEvent.ACTION_MOVE: {
                final int activeId = activePointerId;
                final int pointerIndex = event.findPointerIndex(activeId);
                if (pointerIndex < 0) return false;

                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);
                final float dx = x - lastX;
                final float dxAbs = Math.abs(dx);
                // A child that can still scroll this way takes the move, and lastX advances so the
                // slop check starts again from this point.
                if (canScroll(this, false, (int) dx, (int) x, (int) y)) {
                    lastX = x;
                    lastY = y;
                    return false;
                }
                // lastX is otherwise left alone, so dx builds up from the down position until it
                // reaches the slop.
                if (dxAbs >= touchSlop) {
                    setDragState(DRAG_STATE_DRAGGING);
                    lastX = initialX = x;
                    lastY = initialY = y;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapOpen();
                releaseVelocityTracker();
                break;
        }
        return dragState == DRAG_STATE_DRAGGING;
    }

    /**
     * When the active pointer lifts, tracking moves to the other of the first two pointers and the
     * origin resets there, so the next move does not jump.
     */
    private void onPointerUp(MotionEvent event) {
        final int ptrIndex = MotionEventCompat.getActionIndex(event);
        final int ptrId = event.getPointerId(ptrIndex);
        if (ptrId == activePointerId) {
            final int newIndex = ptrIndex == 0 ? 1 : 0;
            activePointerId = event.getPointerId(newIndex);
            lastX = initialX = event.getX(newIndex);
            lastY = initialY = event.getY(newIndex);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // viewWidth is both the menu's upper clamp and its settle distance, and it stays 0 until
        // the first size pass.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackVelocity(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(event.getActionIndex());
                lastX = initialX = event.getX();
                lastY = initialY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                final int actionId = MotionEventCompat.getActionIndex(event);
                activePointerId = event.getPointerId(actionId);
                lastX = initialX = event.getX(actionId);
                lastY = initialY = event.getY(actionId);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;

            case MotionEvent.ACTION_MOVE: {
                final int activeId = activePointerId;
                final int pointerIndex = event.findPointerIndex(activeId);
                if (pointerIndex < 0) return false;
                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);
                final float dx = x - initialX;
                final float dxAbs = Math.abs(dx);
                // While dragging, each move applies only the change since the last event; before
                // that, the total distance from initialX is tested against the slop.
                if (dragState == DRAG_STATE_DRAGGING) {
                    dragBy(x - lastX);
                } else if (dxAbs > touchSlop) {
                    setDragState(DRAG_STATE_DRAGGING);
                    lastX = initialX = x;
                    lastY = initialY = y;
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                if (isContentMoved()) {
                    snapOpen();
                } else {
                    settle(lastX - initialX, 0);
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:
                // A tap that never became a drag counts as a click. If snapOpen starts an
                // animation, the settle below does nothing because animateTo returns while the
                // animator is started.
                if (dragState == DRAG_STATE_IDLE) {
                    performClick();
                    snapOpen();
                }
                final VelocityTracker tracker = velocityTracker;
                // trackVelocity above ensures the tracker exists; capping at maxFlingVelocity
                // keeps settle's speed ratio within 0 to 1.
                tracker.computeCurrentVelocity(1000 /* px/s */, maxFlingVelocity);
                final float yVelocity = tracker.getXVelocity(activePointerId);

                releaseVelocityTracker();

                final int finalActivePointerIndex = event.findPointerIndex(activePointerId);
                if (finalActivePointerIndex < 0) return false;

                final float finalX = event.getX(finalActivePointerIndex);
                final float finalDelta = finalX - initialX;
                settle(finalDelta, yVelocity);
                break;
        }
        return true;
    }

    private void notifySlide(View view, int dx) {
        if (slideListener != null) {
            slideListener.onSlide(view, (int) view.getX(), 0, dx, 0);
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * With the content at rest and no close running, the menu moves first and any overflow spills
     * to the content, so menu at 0 with dx = -30 moves the content 30 px left. Otherwise the
     * content moves first, and only overflow past rest spills to the menu.
     */
    private void dragBy(float dx) {
        if (dx == 0) return;

        if (!isContentMoved() && !closing) {
            float overflow = dragMenu(dx);
            if (overflow != 0) {
                dragContent(overflow);
            }
        } else {
            float overflow = dragContent(dx);
            if (overflow > 0) {
                dragMenu(overflow);
            }
        }
    }

    public void hideMenu() {
        hideMenuAnimated(false);
    }

    /**
     * The steps run from viewWidth to 0 whatever the menu's offset, adding up to -viewWidth, and
     * dragBy clamps the menu at 0.
     */
    public void hideMenuAnimated(boolean anim) {
        if (menuView.getTranslationX() == 0) return;
        final int duration;
        if (anim) {
            duration = 600;
        } else {
            duration = 0;
        }
        animateTo(viewWidth, 0, duration);
    }

    public void closeContent() {
        // Runs only from rest with no animation active; its steps add up to -contentOffset and,
        // with closing set, move the content from rest to 0.
        if (isContentMoved() || settleAnimator.isRunning()) return;
        closing = true;
        final int distance = 0;
        final int duration = 600;
        animateTo(contentOffset, distance, duration);
    }

    private void cancelAnimation() {
        final ValueAnimator animator = settleAnimator;
        if (animator == null || !animator.isRunning()) return;
        animator.cancel();
    }

    public void snapOpen() {
        if (!isContentMoved()) return;
        final int duration = 600;
        // The content is moved, so dragBy routes the remaining delta to it; it ends exactly at
        // rest.
        animateTo(contentView.getTranslationX(), contentOffset, duration);
    }

    /**
     * Equal endpoints never start the animator, so its end listener would not run; idle is set
     * here instead.
     */
    private void animateTo(float from, float to, int duration) {
        if (settleAnimator.isStarted()) return;

        if (from == to) {
            setDragState(DRAG_STATE_IDLE);
            return;
        }

        lastAnimatedValue = from;
        settleAnimator.setFloatValues(from, to);
        settleAnimator.setDuration(duration);
        settleAnimator.start();
    }

    /**
     * The target is the content if it is off rest, otherwise the menu, and distance is that view's
     * full range.
     */
    private void settle(float dx, float velocity) {
        final View target = isContentMoved() ? contentView : menuView;
        final float from = target.getTranslationX();
        float to;
        int duration;

        float distance = isContentMoved() ? contentOffset : viewWidth;
        final float initialVelocity = Math.abs(velocity);
        // A fling needs enough speed and, unless the content is already moved, a drag longer than
        // minFlingDistance. Its duration falls from 600 ms toward 300 ms as the speed nears the
        // maximum, e.g. half of maxFlingVelocity gives 450 ms.
        if (initialVelocity > minFlingVelocity && (Math.abs(dx) > minFlingDistance || isContentMoved())) {
            if (velocity > 0) {
                // Example: a positive velocity with from = 150 gives to = distance, while a
                // negative velocity with from ≥ 0 gives 0.
                to = from > 0 ? distance : 0;
            } else {
                to = from < 0 ? -distance : 0;
            }

            float distanceRatio = Math.abs(velocity) / maxFlingVelocity;

            // faster flings settle in less time
            duration = 600 - (int) (distanceRatio * 300);
        } else {
            // The point separating can be adjusted to increase the advance and go back motions ranges
            if (dx < 0) {
                // Without a fling the cut point depends on direction: with dx < 0 the view goes to
                // distance from 2/5 of it, otherwise from 3/5. So with distance 1000 and from 500,
                // it goes to 1000 if dx < 0 and to 0 otherwise.
                if (from >= (distance / 5.0f * 2.0f)) {
                    to = distance;
                } else if (from < -(distance / 5.0f * 3.0f)) {
                    to = -distance;
                } else {
                    to = 0;
                }
            } else {
                if (from >= (distance / 5.0f * 3.0f)) {
                    to = distance;
                } else if (from < -(distance / 5.0f * 2.0f)) {
                    to = -distance;
                } else {
                    to = 0;
                }
            }

            // 300 ms plus up to 200 ms for the share of the range left to cover, e.g. 500 of 1000
            // px gives 400 ms.
            final float delta = Math.abs(to - from);
            float pageDelta = delta / distance;
            duration = 200 + (int) (pageDelta * 200) + 100;
        }

        animateTo(from, to, duration);
    }

    public boolean isContentMoved() {
        return contentView.getTranslationX() < contentOffset;
    }

    private void applyAnimatedValue(ValueAnimator valueAnimator) {
        final float value = (float) valueAnimator.getAnimatedValue();
        final float dx = value - lastAnimatedValue;
        lastAnimatedValue = value;
        // Steps go through dragBy, so the views are never set directly and the same clamping as a
        // finger drag applies.
        dragBy(dx);
    }

    /**
     * Repeated states are ignored, so the listener hears each change once. Entering DRAGGING stops
     * ancestors from intercepting the rest of the gesture and cancels any settle.
     */
    void setDragState(int state) {
        if (dragState == state) return;
        dragState = state;
        if (dragState == DRAG_STATE_DRAGGING) {
            getParent().requestDisallowInterceptTouchEvent(true);
            cancelAnimation();
        }
        if (slideListener != null) {
            slideListener.onPageScrollStateChanged(dragState);
        }
    }

    public void setOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling runs onAnimationEnd, which clears closing and turns a settling state back to
        // idle.
        final ValueAnimator animator = settleAnimator;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}

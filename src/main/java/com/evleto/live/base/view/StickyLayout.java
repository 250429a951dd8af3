/*
 * Implements a vertical layout whose first child is a collapsible header that scrolls away before
 * the scrollable content in its last child moves, with any middle children staying pinned under
 * the header's remaining strip. onInterceptTouchEvent takes over a gesture once it turns clearly
 * vertical, and onTouchEvent turns each finger step into a scrollBy call, offering it to a
 * nested-scrolling parent before and after. scrollBy decides whether this layout or the inner
 * ScrollingView moves, and flings replay OverScroller deltas through the same scrollBy from
 * computeScroll. onMeasure must run before scrolling works, since it sets maxScrollY and
 * viewportHeight, and onFinishInflate finds the inner view, finding it again on each ViewPager
 * page change. Registered listeners receive scroll-state changes and vertical deltas from both the
 * header and an inner RecyclerView.
 */
package com.evleto.live.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.core.view.ScrollingView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.res.Styleable;

public class StickyLayout extends LinearLayout implements NestedScrollingChild {

    /**
     * Listener state values: IDLE becomes DRAGGING on the first touch move, SETTLING while a fling
     * runs, and IDLE again when the fling ends or the finger lifts without a fling.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Content that takes scrolling once the header is fully collapsed; while it is null, scrollBy
     * does nothing at all.
     */
    private ScrollingView scrollableView;
    private OverScroller scroller;

    private int minFlingVelocity;
    private int maxFlingVelocity;

    private int initialTouchY;
    private int initialTouchX;
    private int activePointerId;
    private int touchSlop;

    /**
     * Set in onMeasure as the first child's height minus middleViewMarginTop; for example, 600 -
     * 100 = 500, so 100px of header stay visible when collapsed.
     */
    private int maxScrollY;
    private int viewportHeight;
    /**
     * Height of a middle child, written during measurement and read in the same pass when the last
     * child is sized.
     */
    private int bottomChildrenHeight;
    private int middleViewMarginTop;

    private int lastTouchX;
    private int lastTouchY;
    /**
     * Sum of the window shifts caused by the nested parent during one gesture, reset on each down;
     * the other two arrays are reused as out-parameters for the helper.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] nestedOffsets = new int[2];
    private final int[] nestedConsumed = new int[2];

    /**
     * Scroller Y from the previous computeScroll frame; flings start at 0, so the difference from
     * it is the per-frame delta.
     */
    private int lastFlingY, scrollState = SCROLL_STATE_IDLE;

    private VelocityTracker velocityTracker;

    private NestedScrollingChildHelper nestedScrollHelper;

    private List<StickyScrollListener> scrollListeners;

    /**
     * Forwards scrolling of an inner RecyclerView to the listeners, so they see content movement
     * as well as header movement through onScrolled2.
     */
    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            dispatchScrolled(dy);
        }
    };

    public StickyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reuses one VelocityTracker for every gesture; it is cleared on up and cancel instead of
     * being recycled.
     */
    public StickyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.StickyLayout);
            middleViewMarginTop = ta.getDimensionPixelSize(Styleable.StickyLayout_middleViewMarginTop, 0);
            ta.recycle();
        }

        setOrientation(LinearLayout.VERTICAL);

        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);

        scroller = new OverScroller(context);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        velocityTracker = VelocityTracker.obtain();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Notifies listeners only when the state actually changes; null entries in the list are
     * skipped.
     */
    private void setScrollState(int state) {
        if (scrollState == state) return;

        scrollState = state;

        if (scrollListeners != null) {
            for (StickyScrollListener listener : scrollListeners) {
                if (listener == null) continue;

                listener.onScrollStateChanged(scrollableView, scrollState);
            }
        }
    }

    private void dispatchScrolled(int dy) {
        if (scrollListeners == null) return;

        for (StickyScrollListener listener : scrollListeners) {
            if (listener == null) continue;

            listener.onScrolled2(scrollableView, dy);
        }
    }

    /**
     * Searches only the container itself and its direct children, returning the first
     * ScrollingView found, or null if none.
     */
    private ScrollingView findScrollableChild(ViewGroup container) {
        if (container instanceof ScrollingView) {
            return (ScrollingView) container;
        }

        int count = container.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = container.getChildAt(index);
            if (child instanceof ScrollingView) {
                return (ScrollingView) child;
            }

        }
        return null;
    }

    /**
     * Works only with a TabPagerAdapter: it looks up the fragment of the current page and searches
     * its root view. Any other adapter, a missing fragment or a page without a ScrollingView
     * yields null.
     */
    private ScrollingView findPagerScrollableChild(ViewPager pager) {
        if (pager == null) {
            return null;
        }

        PagerAdapter adapter = pager.getAdapter();
        ScrollingView child = null;
        if (adapter instanceof TabPagerAdapter) {
            TabPagerAdapter pagerAdapter = (TabPagerAdapter) adapter;
            Fragment f = pagerAdapter.findFragment(pager.getId(), pager.getCurrentItem());
            if (f != null) {
                View view = f.getView();
                if (view instanceof ScrollingView) {
                    child = (ScrollingView) view;
                } else if (view instanceof ViewGroup) {
                    child = findScrollableChild((ViewGroup) view);
                }
            }
        }

        return child;
    }

    /**
     * The pointer that just went down becomes the active one, and both the initial and last
     * positions move to it. Adding 0.5f before truncating rounds, e.g. 12.6 becomes 13.
     */
    private void recordDownPosition(MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        activePointerId = ev.getPointerId(pointerIndex);

        lastTouchX = (int) (ev.getX(pointerIndex) + 0.5f);
        initialTouchX = lastTouchX;

        lastTouchY = (int) (ev.getY(pointerIndex) + 0.5f);
        initialTouchY = lastTouchY;
    }

    // 多点触摸的抬起事件处理
    private void handlePointerUp(MotionEvent ev) {
        // On ACTION_POINTER_UP at least two pointers exist, so index 0 or 1 is always a remaining
        // pointer. Resetting the initial position makes the touch slop count from the new finger.
        final int pointerIndex = ev.getActionIndex();
        int pointId = ev.getPointerId(pointerIndex);
        if (pointId == activePointerId) {
            // 活动的手指抬起，选择个新的主要的手指
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
            lastTouchX = (int) (ev.getX(newPointerIndex) + 0.5f);
            initialTouchX = lastTouchX;

            lastTouchY = (int) (ev.getY(newPointerIndex) + 0.5f);
            initialTouchY = lastTouchY;
        }
    }

    /**
     * Combined position of header and content; onTouchEvent compares it before and after scrollBy
     * to learn how much moved, e.g. 300 then 320 means 20px consumed.
     */
    private int totalScrollOffset() {
        return getScrollY() + (scrollableView != null ? scrollableView.computeVerticalScrollOffset() : 0);
    }

    private void stopFling() {
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    /**
     * Up is possible while the header is partly collapsed or the content can scroll up. Down is
     * possible while the content can scroll down, or while the content is taller than the viewport
     * and the header is not yet fully collapsed.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return getScrollY() > 0 || (scrollableView != null && ((View) scrollableView).canScrollVertically(direction));
        } else {
            if (scrollableView != null && ((View) scrollableView).canScrollVertically(1)) {
                return true;
            } else if (getRealHeight() > viewportHeight) {
                return getScrollY() < maxScrollY;
            } else {
                return false;
            }
        }
    }

    @Override
    public void computeScroll() {
        // Each frame takes the distance since the last frame, lets the nested parent consume part
        // of it as non-touch scroll, and scrolls the rest. For example, currY 140 after 100 gives
        // 40; if the parent takes 10, scrollBy gets 30.
        if (scroller.computeScrollOffset()) {
            final int y = scroller.getCurrY();
            int unconsumed = y - lastFlingY;

            if (preScrollParent(0, unconsumed, nestedConsumed, null, ViewCompat.TYPE_NON_TOUCH)) {
                unconsumed -= nestedConsumed[1];
            }

            scrollBy(0, unconsumed);
            lastFlingY = y;
            invalidate();
        } else {
            // Once the scroller has finished, a fling that was running ends its non-touch nested
            // scroll and returns the state to idle.
            if (scrollState == SCROLL_STATE_SETTLING) {
                stopNestedScrollOfType(ViewCompat.TYPE_NON_TOUCH);
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    }

    /**
     * These NestedScrollingChild methods delegate to the helper, which keeps track of the parent
     * found when a nested scroll starts.
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * Creates the list on first use; duplicates and nulls are accepted, and nulls are skipped at
     * dispatch.
     */
    public void addScrollListener(StickyScrollListener scrollListener) {
        if (scrollListeners == null) {
            scrollListeners = new ArrayList<>();
        }

        scrollListeners.add(scrollListener);
    }

    /**
     * Typed variant of dispatchNestedPreScroll, so touch and fling deltas reach the parent as
     * separate scroll types.
     */
    public boolean preScrollParent(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    /**
     * Sums the measured heights and margins of the visible children plus vertical padding, so it
     * is only meaningful after measurement. Compared with viewportHeight, it decides whether the
     * header may collapse at all.
     */
    public int getRealHeight() {
        int height = getPaddingTop() + getPaddingBottom();

        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == View.GONE) continue;

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        return height;
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    /**
     * Starts at 0 with unbounded limits, so the scroller never clamps; range limits are applied
     * per frame by scrollBy, which also stops the fling at either end. invalidate() schedules
     * computeScroll.
     */
    public void flingVertically(int velocityY) {
        lastFlingY = 0;
        scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        invalidate();
    }

    public boolean startNestedScrollOfType(int axes, int type) {
        return nestedScrollHelper.startNestedScroll(axes, type);
    }

    /**
     * Needs at least two children; the last one is treated as the holder of the scrollable
     * content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        int count = getChildCount();
        if (count < 2) return;

        View child = getChildAt(count - 1);
        if (child instanceof ViewPager) {
            // 注意这里获取的是pager里面当前 Fragment 的 view，当滑动的时候需要重新获取一下
            final ViewPager pager = (ViewPager) child;
            // The current page changes on a swipe, so the inner view is looked up again each time
            // a page is selected.
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    scrollableView = findPagerScrollableChild(pager);
                    if (scrollableView instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) scrollableView;
                        // Removing before adding keeps exactly one registration when a
                        // RecyclerView that was shown before is selected again.
                        recyclerView.removeOnScrollListener(recyclerScrollListener);
                        recyclerView.addOnScrollListener(recyclerScrollListener);
                    }
                }
            });

            // Runs once, after the first layout pass, when the current page's fragment view can be
            // found; the listener removes itself first so later layouts do not repeat this.
            pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    scrollableView = findPagerScrollableChild(pager);

                    if (scrollableView instanceof RecyclerView) {
                        // A zero delta lets listeners react to the newly found view before any
                        // scrolling happens.
                        dispatchScrolled(0);
                        RecyclerView recyclerView = (RecyclerView) scrollableView;
                        recyclerView.addOnScrollListener(recyclerScrollListener);
                    }
                }
            });
        } else if (child instanceof ViewGroup) {
            scrollableView = findScrollableChild((ViewGroup) child);
        }

        // Only the non-pager branch can have set scrollableView by this point; pager pages
        // register later in their own listeners.
        if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).addOnScrollListener(recyclerScrollListener);
        }
    }

    /**
     * Returns true only for a move that passes the touch slop and is more vertical than
     * horizontal, which sends the rest of the gesture to onTouchEvent. Horizontal swipes stay with
     * the children, such as a ViewPager.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean handled = false;

        velocityTracker.addMovement(e);
        int action = e.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(e.getActionIndex());
                lastTouchX = (int) (e.getX() + 0.5f);
                initialTouchX = lastTouchX;

                lastTouchY = (int) (e.getY() + 0.5f);
                initialTouchY = lastTouchY;

                scrollOffset[1] = 0;
                scrollOffset[0] = 0;

                // A new touch starts a nested scroll and stops any running fling, so touching the
                // screen halts a fling immediately.
                startNestedScrollOfType(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                stopFling();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                recordDownPosition(e);
                break;

            case MotionEvent.ACTION_MOVE: {
                // A move that no longer contains the active pointer is not intercepted.
                final int index = e.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                int x = (int) (e.getX(index) + 0.5f);
                int y = (int) (e.getY(index) + 0.5f);
                // For example, with a slop of 8, moving 10px down and 4px across intercepts;
                // moving 10px down and 12px across does not.
                if (Math.abs(initialTouchY - y) >= touchSlop) {
                    if (Math.abs(y - initialTouchY) > Math.abs(x - initialTouchX)) {
                        handled = true;

                        // Resetting the start point means the slop check starts over from here.
                        initialTouchY = y;
                    }
                }

                lastTouchX = x;
                lastTouchY = y;
            } break;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(e);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stopNestedScrollOfType(ViewCompat.TYPE_TOUCH);
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }

        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        viewportHeight = heightSize;

        int totalMeasureWidth = 0;
        int totalMeasureHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;

            // For example, height 2000, bottomChildrenHeight 120 and margin 100 give the last
            // child 1780px. The middle children are measured earlier in the same loop, so the
            // value used here is current.
            if (i == childCount - 1) {
                // 充满剩余界面
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize - bottomChildrenHeight - middleViewMarginTop, heightMode);
            }

            // Checked after the last-child case, so with a single child that child is treated as a
            // header and is not made to fill the viewport.
            if (i == 0) {
                // 第一栏
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED);
            }

            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            // For a ScrollView, the size and margins of its content child are used, so the header
            // height reflects the full content.
            if (child instanceof ScrollView) {
                child = ((ScrollView) child).getChildAt(0);
            }

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int widthSpace = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int heightSpace = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            if (i == 0) {
                maxScrollY = heightSpace - middleViewMarginTop;
            } else if (i < childCount - 1) {
                bottomChildrenHeight = heightSpace;
            }

            totalMeasureWidth = Math.max(totalMeasureWidth, widthSpace);
            totalMeasureHeight += heightSpace;
        }

        // An exact width is used as given; otherwise the widest child plus horizontal padding is
        // used.
        if (widthMode != MeasureSpec.EXACTLY) {
            totalMeasureWidth += getPaddingLeft() + getPaddingRight();
        } else {
            totalMeasureWidth = widthSize;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            totalMeasureHeight += getPaddingTop() + getPaddingBottom();
        } else {
            totalMeasureHeight = heightSize;
        }

        // The layout is never shorter than the viewport, even when its children are.
        if (totalMeasureHeight < viewportHeight) {
            totalMeasureHeight = viewportHeight;
        }

        setMeasuredDimension(totalMeasureWidth, totalMeasureHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean keep = true;
        MotionEvent event = MotionEvent.obtain(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scrollOffset[1] = 0;
            scrollOffset[0] = 0;
        }

        event.offsetLocation(scrollOffset[0], scrollOffset[1]);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(e.getActionIndex());
                lastTouchX = (int) (e.getX() + 0.5f);
                initialTouchX = lastTouchX;

                lastTouchY = (int) (e.getY() + 0.5f);
                initialTouchY = lastTouchY;

                startNestedScrollOfType(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                recordDownPosition(e);
                break;

            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                int x = (int) (e.getX(index) + 0.5f);
                int y = (int) (e.getY(index) + 0.5f);

                // Positive when the finger moves up, which collapses the header or scrolls the
                // content up; e.g. 500 then 480 gives 20.
                int dy = lastTouchY - y;

                int dx = 0;
                // The parent consumes its share first, and only the remainder is scrolled here.
                if (preScrollParent(dx, dy, nestedConsumed, nestedOffsets, ViewCompat.TYPE_TOUCH)) {
                    dx -= nestedConsumed[0];
                    dy -= nestedConsumed[1];

                    event.offsetLocation(nestedOffsets[0], nestedOffsets[1]);
                    scrollOffset[0] += nestedOffsets[0];
                    scrollOffset[1] += nestedOffsets[1];
                }

                if (scrollState == SCROLL_STATE_IDLE) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }

                // Subtracting the window shift keeps the next delta from counting the parent's
                // movement as finger movement.
                lastTouchX = x - nestedOffsets[0];
                lastTouchY = y - nestedOffsets[1];
                initialTouchY = lastTouchY;

                int startOffset = totalScrollOffset();
                scrollBy(0, dy);
                int scrolledY = totalScrollOffset() - startOffset;

                // Reports what moved and what was left over, e.g. dy 20 with 12 scrolled leaves 8
                // for the parent.
                if (dispatchNestedScroll(0, scrolledY, dx, dy - scrolledY, nestedOffsets)) {
                    lastTouchX -= nestedOffsets[0];
                    lastTouchY -= nestedOffsets[1];
                    event.offsetLocation(nestedOffsets[0], nestedOffsets[1]);
                    scrollOffset[0] += nestedOffsets[0];
                    scrollOffset[1] += nestedOffsets[1];
                }
            } break;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(e);
                break;

            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(event);

                // Velocity in pixels per second, capped at the maximum fling speed; it is negated
                // to match the sign of dy.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = -velocityTracker.getYVelocity(activePointerId);
                velocityTracker.clear();

                if (Math.abs(velocityY) > minFlingVelocity) {
                    // If the parent does not claim the pre-fling, the fling is reported as
                    // consumed and run here. Its non-touch nested scroll lets computeScroll offer
                    // each frame to the parent.
                    if (!dispatchNestedPreFling(0, velocityY)) {
                        dispatchNestedFling(0, velocityY, true);

                        startNestedScrollOfType(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
                        setScrollState(SCROLL_STATE_SETTLING);
                        flingVertically((int) velocityY);
                    }
                } else if (scrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_IDLE);
                }

                stopNestedScrollOfType(ViewCompat.TYPE_TOUCH);
                // The up event has already been given to the tracker, and cancel clears it, so
                // neither is added again below.
                keep = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                velocityTracker.clear();
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                stopNestedScrollOfType(ViewCompat.TYPE_TOUCH);
                keep = false;
                break;
        }

        if (keep) {
            velocityTracker.addMovement(event);
        }

        event.recycle();
        return true;
    }

    public void stopNestedScrollOfType(int type) {
        nestedScrollHelper.stopNestedScroll(type);
    }

    /**
     * Scrolling up collapses the header first, then scrolls the content; scrolling down scrolls
     * the content to its top, then expands the header. When neither can move, a running fling is
     * stopped.
     */
    @Override
    public void scrollBy(int x, int y) {
        if (y == 0) return;
        if (scrollableView == null) return;

        View child = (View) scrollableView;

        int startSY = getScrollY();
        if (y > 0) {
            // maxSY is 0 when the content fits in the viewport, so the header never collapses
            // then.
            int maxSY = getRealHeight() > viewportHeight ? maxScrollY : 0;
            if (startSY < maxSY) { // 没有滚动到顶
                // For example, at 480 with y = 40 and a maximum of 500, only 20 is applied to the
                // header; the content starts moving on the next call.
                if (startSY + y > maxSY) {
                    y = maxSY - startSY;
                }

                super.scrollBy(x, y);
                dispatchScrolled(y);
            } else if (child.canScrollVertically(1)) {
                child.scrollBy(x, y);
            } else {
                if (scrollState == SCROLL_STATE_SETTLING) {
                    stopFling();
                }
            }
        } else { // 手指往下滑
            if (child.canScrollVertically(-1)) {
                child.scrollBy(x, y);
            } else if (getScrollY() > 0) {
                // Clamped so the header expands exactly to 0, e.g. at 30 with y = -50, only -30 is
                // applied.
                if (getScrollY() + y < 0) {
                    y = -getScrollY();
                }

                super.scrollBy(x, y);
                dispatchScrolled(y);

            } else if (scrollState == SCROLL_STATE_SETTLING) {
                stopFling();
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }

        if (y > maxScrollY) {
            y = maxScrollY;
        }

        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    /**
     * Used in measurement only, so it takes effect at the next measure pass; it does not request a
     * layout itself.
     */
    public void setMiddleViewMarginTop(int middleViewMarginTop) {
        this.middleViewMarginTop = middleViewMarginTop;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll();
    }

    /**
     * onScrolled2 receives deltas from header scrolling and from an inner RecyclerView alike;
     * onScrollStateChanged receives the SCROLL_STATE values above.
     */
    public interface StickyScrollListener {

        void onScrolled2(ScrollingView scrollableView, int dy);

        void onScrollStateChanged(ScrollingView scrollableView, int state);
    }

    /**
     * Empty implementation, so callers can override only the callback they need.
     */
    public static class NoOpStickyScrollListener implements StickyScrollListener {

        @Override
        public void onScrolled2(ScrollingView scrollableView, int dy) {
        }

        @Override
        public void onScrollStateChanged(ScrollingView scrollableView, int state) {
        }
    }
}

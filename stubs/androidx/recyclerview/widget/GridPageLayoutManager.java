// Stands in for androidx.recyclerview.widget.GridPageLayoutManager, a third-party paging grid layout
// manager (not an AndroidX class; not served here). Items are laid out in horizontal pages of
// getRowCount() x getColumnCount() cells (2 x 4), row by row. The adapter's items are split into queues
// (one per tab, in order, from setQueueInfo); every queue starts on a new page. An item marked full-span
// that is alone in its queue (an empty tab's placeholder) fills its page. Scrolling snaps to whole pages.
// An attached IndicatorView shows the pages of the current queue, an attached TabLayout gets one tab per
// queue and follows (and moves) the current queue, and queue listeners hear each change of queue.
// Set it in XML with app:layoutManager="androidx.recyclerview.widget.GridPageLayoutManager".
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.ljx.view.IndicatorView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GridPageLayoutManager extends RecyclerView.LayoutManager {

    /** Hears the current queue (tab) change; position is the queue's index. */
    public abstract static class OnPageChangeListener {
        public abstract void onPageSelected(int position);
    }

    /** Configures the tab made for the queue at position. */
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    private final int rowCount = 2;
    private final int columnCount = 4;

    private Collection<? extends List<?>> queues;
    private final Set<Integer> fullSpanIndexes = new HashSet<>();
    private final List<OnPageChangeListener> queueListeners = new ArrayList<>();

    // The page table: first adapter position, item count, queue and full-span flag of each page.
    private int[] pageStart = new int[0];
    private int[] pageCount = new int[0];
    private int[] pageQueue = new int[0];
    private boolean[] pageFull = new boolean[0];
    private int[] queueFirstPage = new int[0];

    private RecyclerView recyclerView;
    private IndicatorView indicatorView;
    private TabLayout tabLayout;
    private TabConfigurationStrategy tabStrategy;
    private boolean selectingTab;

    private int offsetX;
    private int pendingPage = -1;
    private int currentPage = -1;
    private int currentQueue = -1;

    private final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int width = getWidth();
            if (width <= 0 || pageStart.length == 0) return false;
            int page = offsetX / width;
            smoothScrollToPage(velocityX > 0 ? page + 1 : page);
            return true;
        }
    };

    /** The constructor RecyclerView uses for app:layoutManager. */
    public GridPageLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * The queues, in adapter order (the list is kept, so later changes to the lists' sizes count), and
     * adapter positions to add to the full-span ones.
     */
    public void setQueueInfo(Collection<? extends List<?>> queues, int[] fullSpanIndexes) {
        int oldCount = this.queues == null ? -1 : this.queues.size();
        this.queues = queues;
        for (int index : fullSpanIndexes) this.fullSpanIndexes.add(index);
        if (tabLayout != null && queues.size() != oldCount) populateTabs();
        requestLayout();
    }

    /** Replaces the full-span adapter positions. */
    public void setFullSpanIndexes(int[] fullSpanIndexes) {
        this.fullSpanIndexes.clear();
        for (int index : fullSpanIndexes) this.fullSpanIndexes.add(index);
        requestLayout();
    }

    public void attach(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        updateIndicator();
    }

    public void attach(TabLayout tabLayout, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.tabStrategy = strategy;
        populateTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!selectingTab) setCurrentQueueItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void registerOnQueueChangeListener(OnPageChangeListener listener) {
        queueListeners.add(listener);
    }

    /** Moves to the first page of the queue; a queue index outside the queues is ignored. */
    public void setCurrentQueueItem(int queue, boolean smooth) {
        computePages(getItemCount());
        if (queue < 0 || queue >= queueFirstPage.length) return;
        setCurrentItem(queueFirstPage[queue], smooth);
    }

    /** The page holding the adapter position, or -1. */
    public int findPageByPosition(int position) {
        computePages(getItemCount());
        for (int page = 0; page < pageStart.length; page++) {
            if (position >= pageStart[page] && position < pageStart[page] + pageCount[page]) return page;
        }
        return -1;
    }

    public void setCurrentItem(int page, boolean smooth) {
        if (page < 0) return;
        if (smooth && recyclerView != null && getWidth() > 0) {
            smoothScrollToPage(page);
        } else {
            if (recyclerView != null) recyclerView.stopScroll();
            pendingPage = page;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.setOnFlingListener(flingListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (view.getOnFlingListener() == flingListener) view.setOnFlingListener(null);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        computePages(itemCount);
        if (itemCount == 0 || pageStart.length == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        int width = getWidth();
        boolean idle = recyclerView == null || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        if (pendingPage >= 0) {
            offsetX = clampPage(pendingPage) * width;
            pendingPage = -1;
        } else if (idle && currentPage >= 0) {
            // Keeps the page when the width changes.
            offsetX = clampPage(currentPage) * width;
        }
        offsetX = Math.max(0, Math.min(offsetX, maxOffset()));
        fill(recycler);
        if (idle) dispatchPage();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 && pageStart.length == 0) return 0;
        int target = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) recycler.recycleView(holder.itemView);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) return;
        int width = getWidth();
        if (width <= 0 || pageStart.length == 0) return;
        int nearest = clampPage(Math.round((float) offsetX / width));
        if (nearest * width != offsetX) {
            smoothScrollToPage(nearest);
        } else {
            dispatchPage();
        }
    }

    private void smoothScrollToPage(int page) {
        int dx = clampPage(page) * getWidth() - offsetX;
        if (dx != 0 && recyclerView != null) {
            recyclerView.smoothScrollBy(dx, 0);
        } else {
            dispatchPage();
        }
    }

    private int clampPage(int page) {
        return Math.max(0, Math.min(page, pageStart.length - 1));
    }

    private int maxOffset() {
        return Math.max(0, (pageStart.length - 1) * getWidth());
    }

    /** Lays out the pages that show between offsetX and offsetX + width. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth();
        if (width <= 0) return;
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int cellWidth = contentWidth / columnCount;
        int cellHeight = contentHeight / rowCount;
        int first = offsetX / width;
        int last = Math.min((offsetX + width - 1) / width, pageStart.length - 1);
        for (int page = first; page <= last; page++) {
            int left = page * width - offsetX + getPaddingLeft();
            int top = getPaddingTop();
            if (pageFull[page]) {
                layoutItem(recycler, pageStart[page], left, top, contentWidth, contentHeight);
                continue;
            }
            for (int k = 0; k < pageCount[page]; k++) {
                int row = k / columnCount;
                int column = k % columnCount;
                layoutItem(recycler, pageStart[page] + k, left + column * cellWidth, top + row * cellHeight, cellWidth, cellHeight);
            }
        }
    }

    private void layoutItem(RecyclerView.Recycler recycler, int position, int left, int top, int width, int height) {
        View view = recycler.getViewForPosition(position);
        addView(view);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(view, insets);
        int childWidth = Math.max(0, width - insets.left - insets.right - lp.leftMargin - lp.rightMargin);
        int childHeight = Math.max(0, height - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin);
        view.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY));
        layoutDecoratedWithMargins(view, left, top, left + width, top + height);
    }

    /** Splits the adapter's items into pages by queue. Items beyond the queues go on the last queue's pages. */
    private void computePages(int itemCount) {
        List<int[]> pages = new ArrayList<>();
        List<Integer> firstPages = new ArrayList<>();
        int perPage = rowCount * columnCount;
        int position = 0;
        int queue = 0;
        if (queues != null) {
            for (List<?> list : queues) {
                int end = Math.min(position + list.size(), itemCount);
                firstPages.add(pages.size());
                if (position >= end) {
                    // An empty queue still gets its (blank) page, so its tab leads somewhere.
                    pages.add(new int[]{position, 0, queue, 0});
                }
                boolean full = list.size() == 1 && fullSpanIndexes.contains(position);
                while (position < end) {
                    int count = Math.min(perPage, end - position);
                    pages.add(new int[]{position, count, queue, full ? 1 : 0});
                    position += count;
                }
                queue++;
            }
        }
        if (position < itemCount) {
            int lastQueue = Math.max(0, queue - 1);
            if (queue == 0) firstPages.add(pages.size());
            while (position < itemCount) {
                int count = Math.min(perPage, itemCount - position);
                pages.add(new int[]{position, count, lastQueue, 0});
                position += count;
            }
        }
        int n = pages.size();
        pageStart = new int[n];
        pageCount = new int[n];
        pageQueue = new int[n];
        pageFull = new boolean[n];
        for (int i = 0; i < n; i++) {
            int[] p = pages.get(i);
            pageStart[i] = p[0];
            pageCount[i] = p[1];
            pageQueue[i] = p[2];
            pageFull[i] = p[3] == 1;
        }
        queueFirstPage = new int[firstPages.size()];
        for (int i = 0; i < queueFirstPage.length; i++) queueFirstPage[i] = firstPages.get(i);
    }

    /** Publishes the page at offsetX: indicator, tab and queue listeners. */
    private void dispatchPage() {
        int width = getWidth();
        if (width <= 0 || pageStart.length == 0) return;
        currentPage = clampPage(Math.round((float) offsetX / width));
        updateIndicator();
        int queue = pageQueue[currentPage];
        if (queue != currentQueue) {
            currentQueue = queue;
            selectTab(queue);
            for (OnPageChangeListener listener : new ArrayList<>(queueListeners)) listener.onPageSelected(queue);
        }
    }

    private void updateIndicator() {
        if (indicatorView == null || currentPage < 0 || currentPage >= pageQueue.length) return;
        int queue = pageQueue[currentPage];
        int count = 0;
        for (int q : pageQueue) if (q == queue) count++;
        indicatorView.setPageCount(count);
        indicatorView.setCurrentPage(currentPage - queueFirstPage[queue]);
    }

    private void populateTabs() {
        if (tabLayout == null || tabStrategy == null) return;
        selectingTab = true;
        tabLayout.removeAllTabs();
        int count = queues == null ? 0 : queues.size();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabStrategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        selectingTab = false;
        if (currentQueue >= 0) selectTab(currentQueue);
    }

    private void selectTab(int queue) {
        if (tabLayout == null || queue >= tabLayout.getTabCount()) return;
        TabLayout.Tab tab = tabLayout.getTabAt(queue);
        if (tab == null || tab.isSelected()) return;
        selectingTab = true;
        tabLayout.selectTab(tab);
        selectingTab = false;
    }
}

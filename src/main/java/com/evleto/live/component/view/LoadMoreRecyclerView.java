/*
 * RecyclerView that asks a listener for more items when a scroll leaves the last item visible. The
 * listener's return value is stored as the loading flag, which blocks further calls until the
 * caller resets it with setLoading(false). The listener fires only when the content is taller than
 * the viewport.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;


public class LoadMoreRecyclerView extends RecyclerView {
    private LoadMoreListener loadMoreListener;
    private boolean loading = false;


    public LoadMoreRecyclerView(Context c, AttributeSet attributeSet) {
        super(c, attributeSet);
    }

    /**
     * Returns Integer.MIN_VALUE for an empty array.
     */
    private int findMaxValue(int[] array) {
        int maxValue = Integer.MIN_VALUE;
        for (int value : array) {
            maxValue = Math.max(maxValue, value);
        }
        return maxValue;
    }

    /**
     * Returns -1 without a layout manager. Layout managers other than linear and staggered grid
     * report the last item, so they count as always scrolled to the end.
     */
    private int getLastVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return -1;
        }
        if (layoutManager instanceof  LinearLayoutManager) {
            return ((LinearLayoutManager)getLayoutManager()).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof  StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            // Each span reports its own last visible item and the largest one decides, e.g. [8, 9]
            // with 10 items gives 9, which matches the end.
            int[] findLastVisibleItemPositions = gridLayoutManager.findLastVisibleItemPositions(new int[gridLayoutManager.getSpanCount()]);
            return findMaxValue(findLastVisibleItemPositions);
        } else {
            return layoutManager.getItemCount() - 1;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public LoadMoreListener getOnLoadMoreListener() {
        return loadMoreListener;
    }

    /**
     * Each call adds another ScrollListener, and all of them read this one listener field.
     */
    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        addOnScrollListener(new ScrollListener());
    }

    /**
     * A {@link LoadMoreListener} whose callback is named onLoadMore2.
     */
    public interface OnLoadMoreListener extends LoadMoreListener {

        /**
         * onLoadMore forwards to this method, so implementers write onLoadMore2, and its boolean
         * becomes the loading flag.
         */
        boolean onLoadMore2();

        @Override
        default boolean onLoadMore() {
            return onLoadMore2();
        }
    }

    public class ScrollListener extends RecyclerView.OnScrollListener {

        public ScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null || LoadMoreRecyclerView.this.loadMoreListener == null) {
                return;
            }
            int itemCount = layoutManager.getItemCount();
            if (getLastVisiblePosition() == itemCount - 1) {
                if (!isLoading()) {
                    if (recyclerView.computeVerticalScrollRange() > recyclerView.computeVerticalScrollExtent()) {
                        setLoading(loadMoreListener.onLoadMore());
                    }
                }
            }
        }
    }
}

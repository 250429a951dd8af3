package com.evleto.live.component.view;

/**
 * Asked by {@link LoadMoreRecyclerView} for the next page once the last row shows; the result
 * becomes the view's loading state, so true holds further requests until setLoading(false).
 */
public interface LoadMoreListener {

    boolean onLoadMore();
}

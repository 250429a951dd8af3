/*
 * Gives typed access to the LoadMoreRecyclerView and RefreshLayout of one layout, assigned once in
 * the protected constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class LoadMoreRefreshBinding extends ViewDataBinding {
    public final LoadMoreRecyclerView listRecycler;

    public final RefreshLayout refreshLayout;

    /**
     * The two arguments have distinct types, so the compiler rejects them if they are swapped.
     */
    protected LoadMoreRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LoadMoreRecyclerView listRecycler, RefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecycler = listRecycler;
        this.refreshLayout = refreshLayout;
    }
}

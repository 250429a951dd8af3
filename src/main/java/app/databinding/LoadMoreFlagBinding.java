/*
 * Binds a LoadMoreRecyclerView and a RefreshLayout, and declares a selected flag whose setter a
 * concrete binding implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class LoadMoreFlagBinding extends ViewDataBinding {
    /**
     * Holds false until assigned; this class never writes it.
     */
    protected boolean selected;

    public final LoadMoreRecyclerView listRecycler;

    public final RefreshLayout refreshLayout;

    protected LoadMoreFlagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LoadMoreRecyclerView listRecycler, RefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecycler = listRecycler;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Abstract; the subclass decides what changing the flag does to the views.
     */
    public abstract void setSelected(boolean selected);
}

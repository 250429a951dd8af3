/*
 * Abstract binding that holds an EmptyLayout, a RecyclerView and a RefreshLayout for a list
 * screen. It leaves refresh handling to subclasses through setRefreshing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.RefreshLayout;

public abstract class EmptyRecyclerBinding extends ViewDataBinding {
    public final EmptyLayout emptyLayout;
    
    public final RecyclerView recyclerView;
    
    public final RefreshLayout refreshLayout;
    
    protected boolean loading;
    
    protected EmptyRecyclerBinding(final Object bindingComponent, final View root, final int localFieldId
        , final EmptyLayout emptyLayout, final RecyclerView recyclerView, final RefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldId);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

	/**
	 * Each concrete subclass decides what a change of refresh state does; this class stores
	 * nothing for it.
	 */
	public abstract void setRefreshing(boolean isRefreshing);
}

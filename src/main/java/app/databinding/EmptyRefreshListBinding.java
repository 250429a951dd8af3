/*
 * Abstract binding that holds an EmptyLayout, a LoadMoreRecyclerView and a RefreshLayout passed
 * in, plus a RecyclerView it looks up itself from the root by id. Refresh state is left to
 * subclasses through setRefreshing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class EmptyRefreshListBinding extends ViewDataBinding {
    public final EmptyLayout emptyLayout;
    
    public final LoadMoreRecyclerView listView;
    
    public final RefreshLayout refreshLayout;
    
    protected boolean loading;
    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    
    protected EmptyRefreshListBinding(final Object bindingComponent, final View root, final int localFieldId
        , final EmptyLayout emptyLayout, final LoadMoreRecyclerView listView, final RefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldId);
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        // Runs after the passed views are stored. findViewById returns null when the root has no
        // view with this id, and the field then stays null.
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

	public abstract void setRefreshing(boolean isRefreshing);
}

/*
 * Abstract binding around one LoadMoreRecyclerView, with a refresh flag that getRefreshing reads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;

public abstract class LoadMoreListBinding3 extends ViewDataBinding {
    public final LoadMoreRecyclerView recyclerView;
    
    protected boolean loading;
    /** Set by setRefreshing. */
    protected boolean mRefreshing;
    
    protected LoadMoreListBinding3(final Object bindingComponent, final View root, final int localFieldId
        , final LoadMoreRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldId);
        this.recyclerView = recyclerView;
    }

	public abstract void setRefreshing(boolean isRefreshing);

    /**
     * Returns false until a subclass assigns mRefreshing, since no code in this class writes it.
     */
    public boolean getRefreshing() {
        return mRefreshing;
    }
}

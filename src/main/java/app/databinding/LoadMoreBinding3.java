/*
 * Exposes the layout's single LoadMoreRecyclerView as a public final field. A concrete subclass
 * supplies it once through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;

public abstract class LoadMoreBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final LoadMoreRecyclerView recyclerView;
    
    protected LoadMoreBinding3(Object bindingComponent, View root, int localFieldCount
        , LoadMoreRecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

/*
 * Exposes a RecyclerView and a title TextView as public final fields. A concrete subclass passes
 * both in once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    
    protected RecyclerTextBinding3(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}

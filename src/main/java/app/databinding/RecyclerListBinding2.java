/*
 * Abstract binding with a single RecyclerView. The constructor calls the ViewDataBinding
 * constructor with the component, root and local field count and then stores the list in a final
 * public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @SuppressWarnings("unchecked")
    protected RecyclerListBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
                                   int _localFieldCount, @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}

/*
 * Abstract binding holding one RecyclerView. After the ViewDataBinding constructor runs with the
 * component, root and local field count, the list is stored in a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @SuppressWarnings("unchecked")
    protected SimpleListBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                int _localFieldCount, @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}

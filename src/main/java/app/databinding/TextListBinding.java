/*
 * Abstract binding for a RecyclerView and an empty-state text. The constructor calls the
 * ViewDataBinding constructor, then stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    /**
     * Showing emptyText when listView has no items is not handled here; both are plain references.
     */
    @NonNull
    public final TextView emptyText;

    @SuppressWarnings("unchecked")
    protected TextListBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                              int _localFieldCount, @NonNull RecyclerView listView,
                              @NonNull TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.emptyText = emptyText;
    }
}

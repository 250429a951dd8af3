/*
 * Abstract binding holding an icon image and a RecyclerView named itemList, plus a second
 * RecyclerView reference found by id on the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView itemList;

    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @SuppressWarnings("unchecked")
    protected ImageListBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                               int _localFieldCount, @NonNull ImageView iconImage,
                               @NonNull RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.itemList = itemList;
        // findViewById yields null if the root has no recyclerView id; if itemList carries that
        // same id, both fields point at one list.
        this.recyclerView = _root.findViewById(R.id.recyclerView);
    }
}

/*
 * Abstract binding base exposing a single RecyclerView passed in by the subclass; its shape
 * matches RecyclerBinding, but the two are separate types and cannot stand in for each other.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlainRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected PlainRecyclerBinding(@Nullable Object component, @NonNull View root, int fieldCount, RecyclerView recyclerView) {
        super(component, root, fieldCount);
        this.recyclerView = recyclerView;
    }

}

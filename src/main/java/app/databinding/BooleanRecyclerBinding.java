/*
 * Abstract data-binding base for a layout whose only held view is a RecyclerView, plus a boolean
 * the layout receives through setFlag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BooleanRecyclerBinding extends ViewDataBinding {

    /**
     * Starts false until written; setFlag is abstract, so a concrete subclass decides how the
     * value reaches the views.
     */
    protected boolean flag;
    public final RecyclerView recyclerView;

    protected BooleanRecyclerBinding(@Nullable Object component, @NonNull View root, int fieldCount, RecyclerView recyclerView) {
        super(component, root, fieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setFlag(boolean aFlag);

}

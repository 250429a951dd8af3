/*
 * Binds a ConstraintLayout-rooted layout to a heading text and a RecyclerView, passed to
 * RecyclerTextBinding2. One mapBindings pass fills 3 slots. The private constructor casts them,
 * keeps the root, clears its mapping tag, attaches this binding to it and calls invalidateAll. The
 * resulting pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding5 extends RecyclerTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * -1 marks the binding pending from construction.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(Resources2.IdValues.headingText, 1);
        // recyclerView takes slot 2, after headingText at 1; slot 0 is the root.
        viewIdMap.put(Resources2.IdValues.recyclerView, 2);
    }

    public RecyclerBinding5(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root and two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private RecyclerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list (slot 2) before the heading (slot 1).
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (TextView) bindings[1]
        );
        // The root tag is cleared before setRootTag puts this binding there.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

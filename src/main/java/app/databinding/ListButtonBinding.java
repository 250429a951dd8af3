/*
 * Binds a ConstraintLayout-rooted layout to two labels, status and time texts, a RecyclerView and
 * a MaterialButton, all held by MaterialButtonBinding2. mapBindings fills 7 slots from viewIdMap.
 * The private constructor casts them, clears the root's mapping tag, attaches the binding and
 * calls invalidateAll. That call flags a rebind whose executeBindings only resets dirtyFlags.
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

public class ListButtonBinding extends MaterialButtonBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * -1 makes the binding pending from construction on.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Labels use slots 1 and 2, texts 3 and 4, the list 5 and the button 6.
        viewIdMap.put(Resources2.IdValues.nameLabel, 1);
        viewIdMap.put(Resources2.IdValues.infoLabel, 2);
        viewIdMap.put(Resources2.IdValues.statusText, 3);
        viewIdMap.put(Resources2.IdValues.timeText, 4);
        viewIdMap.put(Resources2.IdValues.recyclerView, 5);
        viewIdMap.put(Resources2.IdValues.actionButton, 6);
    }

    public ListButtonBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: root at 0 plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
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
            // Written under the same lock that hasPendingBindings reads with, so the pending state
            // is consistent across threads.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ListButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in reverse slot order, from the button (6) down to
        // nameLabel (1). Changing either order without the other would put views in the wrong
        // references, or throw ClassCastException where the types differ.
        super(bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[6],
                (RecyclerView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

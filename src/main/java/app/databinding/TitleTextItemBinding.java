/*
 * Concrete binding for a layout with three TextViews under a ConstraintLayout root: mapBindings
 * puts them in slots 1 to 3 through viewIds, they pass to CardTextBaseBinding in slot order, and
 * the root stays here. Its only state is a dirty flag, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class TitleTextItemBinding extends CardTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(ResourceIds.headerText, 1);
        viewIds.put(ResourceIds.firstValueText, 2);
        viewIds.put(ResourceIds.secondValueText, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TitleTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: index 0 for the root and 1 to 3 for the ids registered in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private TitleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView) bindings[1]), ((TextView) bindings[2]),
                ((TextView) bindings[3]));
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // setRootTag links this binding to root, and invalidateAll, running after the dirtyFlags
        // initializer, replaces its all-ones value with 0x1 and requests a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}

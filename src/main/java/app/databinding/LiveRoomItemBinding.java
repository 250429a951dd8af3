/*
 * Concrete binding for a row layout: it maps five views by id into fixed slots, hands them to
 * LiveRoomBaseBinding in that class's parameter order and keeps the ConstraintLayout root itself.
 * It has no variables to push, so its rebind cycle only tracks a dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class LiveRoomItemBinding extends LiveRoomBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(ResourceIds.iconImage, 1);
        viewIds.put(ResourceIds.titleText, 2);
        viewIds.put(ResourceIds.descriptionText, 3);
        viewIds.put(ResourceIds.labelText, 4);
        viewIds.put(ResourceIds.coverImage, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LiveRoomItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root at index 0 plus the five ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private LiveRoomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order, slot 5 first and slot 2 last, to match the
        // superclass constructor's parameters; a changed index or cast throws ClassCastException.
        super(bindingComponent, root, 0, ((ImageView) bindings[5]),
                ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[2]));
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones initial dirtyFlags is replaced
        // here by 0x1 and a rebind is requested.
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

    /**
     * Only clears the flag; nothing is bound, so after this pass hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}

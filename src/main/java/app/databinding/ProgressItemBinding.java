/*
 * Binds a progress item layout. The constructor finds a progress bar, a picture view and three
 * text views by id, passes them to the parent class and keeps the ConstraintLayout root. No values
 * are bound, so executeBindings only clears the dirty flags that mark a rebind as pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProgressItemBinding extends app.databinding.ProgressPictureBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        // Slots 1 to 5 come from view ids, and slot 0 is the root found by its binding tag.
        VIEWS_WITH_IDS.put(app.R.id.coverImage, 1);
        VIEWS_WITH_IDS.put(app.R.id.subtitleText, 2);
        VIEWS_WITH_IDS.put(app.R.id.progressBar, 3);
        VIEWS_WITH_IDS.put(app.R.id.descText, 4);
        VIEWS_WITH_IDS.put(app.R.id.progressText, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5. The parent constructor
        // takes them in its own argument order, not in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evleto.live.component.view.ProgressBar) bindings[3]
                , (com.evleto.live.component.view.PictureView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root has its binding tag cleared, since it is the only tag-found view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first rebind, which
        // does nothing but clear them.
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
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

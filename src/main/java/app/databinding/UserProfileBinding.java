/*
 * Binds a user profile header. The constructor finds eight views by id, among them an age and sex
 * layout, a picture view, an icon and text fields, passes them to the parent class and keeps the
 * ConstraintLayout root. Nothing is bound to data, so executeBindings merely clears the dirty
 * flags that hasPendingBindings reports.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class UserProfileBinding extends app.databinding.AgeSexProfileBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 1 to 8 come from view ids. Slot 0, the root, is found by its binding tag.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(app.R.id.infoText, 1);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid1, 2);
        VIEWS_WITH_IDS.put(app.R.id.userLevelIcon, 3);
        VIEWS_WITH_IDS.put(app.R.id.nameText, 4);
        VIEWS_WITH_IDS.put(app.R.id.ageSexLayout, 5);
        VIEWS_WITH_IDS.put(app.R.id.layout3WaysView, 6);
        VIEWS_WITH_IDS.put(app.R.id.layout6WaysView, 7);
        VIEWS_WITH_IDS.put(app.R.id.emotionLevelText, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's order, so slot 5 comes first and slot 1
        // comes last.
        super(bindingComponent, root, 0
                , (com.evleto.live.component.view.AgeSexLayout) bindings[5]
                , (com.evleto.live.component.view.PictureView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind, after which
        // hasPendingBindings returns false.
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

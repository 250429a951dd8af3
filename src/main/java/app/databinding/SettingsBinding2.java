/*
 * Binds a settings screen. The constructor locates seventeen views by id, among them an icon, a
 * button, text rows and three guidelines, and passes them to the parent class, while the
 * ConstraintLayout root is kept here. No data is bound: executeBindings only clears the dirty
 * flags that hasPendingBindings reports on.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SettingsBinding2 extends app.databinding.LeaveInfoBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Covers slots 1 to 17. Slot 0, the root, is found by its binding tag, so all eighteen slots
     * get filled.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(app.R.id.settingIcon, 1);
        VIEWS_WITH_IDS.put(app.R.id.rightSwitch, 2);
        VIEWS_WITH_IDS.put(app.R.id.settingButton, 3);
        VIEWS_WITH_IDS.put(app.R.id.messagePushText2, 4);
        VIEWS_WITH_IDS.put(app.R.id.messageCountText2, 5);
        VIEWS_WITH_IDS.put(app.R.id.messagePushIcon4, 6);
        VIEWS_WITH_IDS.put(app.R.id.messageCountIcon4, 7);
        VIEWS_WITH_IDS.put(app.R.id.friendPushText2, 8);
        VIEWS_WITH_IDS.put(app.R.id.privacyPolicyText, 9);
        VIEWS_WITH_IDS.put(app.R.id.termsText, 10);
        VIEWS_WITH_IDS.put(app.R.id.messagePushIcon3, 11);
        VIEWS_WITH_IDS.put(app.R.id.versionText, 12);
        VIEWS_WITH_IDS.put(app.R.id.messagePushIcon2, 13);
        VIEWS_WITH_IDS.put(app.R.id.cancelButton, 14);
        VIEWS_WITH_IDS.put(app.R.id.guideline1, 15);
        VIEWS_WITH_IDS.put(app.R.id.guideline2, 16);
        VIEWS_WITH_IDS.put(app.R.id.guideline3, 17);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, indices 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    private SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in its own order, which is why the slot indices
        // below jump around. Reordering them would put the wrong view into a field, or throw
        // ClassCastException where the types differ.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only tag-found view, so it is the only one whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind, which
        // clears them.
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

/*
 * Binds the fragment_radar_toggle layout for SettingsSwitchBinding. Five views come from binding
 * tags. The headerItem view is mapped by id into slot 1 and wrapped in its own binding through
 * DataBindingUtil.bind. There are no variables here, so each pass clears the flags and then runs
 * the header binding's pending work within the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_radar_toggle layout for SettingsSwitchBinding. Every view is found by its
 * binding tag.
 */
public class SettingsSwitchBindingImpl extends SettingsSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps R.id.headerItem to slot 1, so mapBindings places that view by its id rather than by
        // a tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerItem, 1);
    }

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public SettingsSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 is the header found by id, and 2 to 5 are
        // the switch and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.databinding.UserInfoBinding5) androidx.databinding.DataBindingUtil.bind((View) bindings[1])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        // The five tagged views have their tags cleared. headerItem is left alone because it is
        // now the root of its own binding.
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the header's own binding inside this pass, so the header
        // updates together with this layout.
        executeBindingsOn(this.headerItem);
    }
}

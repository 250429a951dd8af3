/*
 * The static id map places five views at slots 1 to 5: the slider, the view with id text_label, a
 * tab layout, a tab TextView and a RecyclerView; the root LinearLayout fills slot 0. The
 * constructor casts each slot for SettingsPanelBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a root LinearLayout at index 0 and five views found by id at indices 1 to 5. No
 * expressions are bound, so executeBindings() only clears the dirty flags.
 */
public class SettingsPanelBinding extends SettingsPanelBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once for all instances; 5 is the highest slot, so mapBindings is asked for 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.slider, 1);
        sViewsWithIds.put(R.id.text_label, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.tab_text, 4);
        sViewsWithIds.put(R.id.list_view, 5);
    }

    public SettingsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: 2, 5, 0, 1, 3, 4. The
        // view with id text_label must be a ConstraintLayout, or this cast throws.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[0]
            , (Slider) bindings[1]
            , (TabLayout) bindings[3]
            , (TextView) bindings[4]
            );
        // Only the root's tag is cleared, since slots 1 to 5 are found by id rather than by tag.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 0x1 outright, replacing the initial all-ones value, and schedules a pass
     * that only zeroes it.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

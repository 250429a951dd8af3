/*
 * Binds a user info row. mapBindings fills six slots: slot 0 is the root ConstraintLayout and
 * slots 1–5 are found by view id. All six go to UserInfoBinding5, including the root, so this
 * class keeps no view field of its own. There are no variables, so dirtyFlags only signals a
 * pending pass. invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.UserLevelLayout;
import resources.IdValues;

public class UserLevelBinding3 extends UserInfoBinding5 {

    private static final IncludedLayouts includes = null;

    /**
     * Slot 1 is the level layout, 2 the info text, and 3–5 the three images.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Only 0 or 1 after construction; no other bit is used.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds.put(IdValues.user_level_layout, 1);
        sViewsWithIds.put(IdValues.tv_user_info, 2);
        sViewsWithIds.put(IdValues.iv_user_second, 3);
        sViewsWithIds.put(IdValues.iv_user_first, 4);
        sViewsWithIds.put(IdValues.iv_user_third, 5);
    }

    public UserLevelBinding3(DataBindingComponent bindingComponent, View view) {
        // 6 slots, indices 0–5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No views are bound, so clearing the flag completes the pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single pending marker; no variables exist to track separately.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private UserLevelBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The root from slot 0 is passed as the superclass's first view, and images 4, 3 and 5
        // come in that order.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (ImageView) objArr[4], (ImageView) objArr[3], (ImageView) objArr[5], (TextView) objArr[2], (UserLevelLayout) objArr[1]);
        this.dirtyFlags = -1L;
        // rootLayout is the inherited field holding slot 0; its binding tag is cleared after
        // mapping.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

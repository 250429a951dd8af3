/*
 * Holds the views of a user info block: two SimpleDraweeView images, three text views and an
 * age/sex layout, all found by id across seven slots. No values are bound, so a rebind only resets
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import resources.IdValues;

public class UserInfoBinding4 extends AgeSexBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public UserInfoBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit makes hasPendingBindings true until the pass that requestRebind schedules
            // has cleared it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private UserInfoBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the age/sex layout from slot 4 first, then the slots in order 1, 2,
        // 3, 5 and 6. Keep both sides in step if views are added.
        super(bindingComponent, root, 0, (AgeSexLayout) bindings[4], (SimpleDraweeView) bindings[1], (SimpleDraweeView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdValues.avatarImage, 1);
        sViewsWithIds.put(IdValues.decorImage, 2);
        sViewsWithIds.put(IdValues.nameText, 3);
        sViewsWithIds.put(IdValues.ageSexLayout, 4);
        sViewsWithIds.put(IdValues.summaryText, 5);
        sViewsWithIds.put(IdValues.remarkText, 6);
    }
}

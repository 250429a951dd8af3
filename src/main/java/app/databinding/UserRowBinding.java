/*
 * Holds a row's avatar picture, badge image and three text views inside a ConstraintLayout root,
 * all found by id in a six-slot mapBindings walk. Nothing is bound, so a rebind pass only clears
 * the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

import resources.IdValues;

public class UserRowBinding extends PictureImageTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public UserRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private UserRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextViews go to the superclass in reverse slot order (5, 4, 3). Because they
        // share a type, a mismatch here would swap the number, info and name views silently
        // instead of failing.
        super(bindingComponent, root, 0, (PictureView) bindings[1], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        // invalidateAll overwrites this -1 with bit 1 straight away.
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
        sViewsWithIds.put(IdValues.badgeImage, 2);
        sViewsWithIds.put(IdValues.nameText, 3);
        sViewsWithIds.put(IdValues.infoText, 4);
        sViewsWithIds.put(IdValues.numberText, 5);
    }
}

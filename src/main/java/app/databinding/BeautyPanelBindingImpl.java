/*
 * Binds a layout that is built from an array of root views rather than a single root. Five mapped
 * slots fill the BeautyView, the PictureView, the two TextViews and the UserLevelLayout fields of
 * BeautyUserBinding. Nothing is bound to data, so invalidateAll() only marks bit 0x1 and requests
 * a rebind, and a pass just resets dirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.UserLevelLayout;

public class BeautyPanelBindingImpl extends BeautyUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    private long dirtyFlags = -1L;

    public BeautyPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root in the array and fills 5 slots. Because sparseIds is null,
        // no slot is filled through an id table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, includedLayouts, sparseIds));
    }

    static {
        includedLayouts = null;
        sparseIds = null;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private BeautyPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root, @NonNull Object[] objects) {
        // Only roots[0] becomes the binding's root view, while setRootTag below receives the whole
        // array.
        super(bindingComponent, root[0], 0
            , (BeautyView) objects[2]
            , (PictureView) objects[1]
            , (TextView) objects[4]
            , (TextView) objects[0]
            , (UserLevelLayout) objects[3]
            );
        // The tags of all five mapped views, slots 0 to 4, are cleared.
        this.beautyView.setTag(null);
        this.pictureView.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.userLevelLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

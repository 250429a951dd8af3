/*
 * Binds a layout of a root group and twelve tagged views, one of them a Guideline, with no
 * variables to bind. The public constructor collects thirteen views by tag. The private one passes
 * twelve to the base constructor in slot order, clears each tag, registers the binding on the root
 * and queues a rebind. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * only under the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the user_card_item layout for BeautyProfileBinding. Every view is found by its binding
 * tag.
 */
public class BeautyProfileBindingImpl extends BeautyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public BeautyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root group and 1 to 12 follow the casts below. For example,
        // slot 3 is the Guideline and slots 5 and 6 are PictureViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BeautyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional, so adding or reordering a tagged view in the layout shifts every
        // later slot and must be mirrored here and in the base constructor.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AgeSexLayout) bindings[1]
            , (com.evleto.live.component.view.BeautyView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.evleto.live.component.view.PictureView) bindings[5]
            , (com.evleto.live.component.view.PictureView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.evleto.live.component.view.VipImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[12]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.ageSexLayout.setTag(null);
        this.beautyView.setTag(null);
        this.guideline.setTag(null);
        this.icon_0.setTag(null);
        this.image_0.setTag(null);
        this.image_1.setTag(null);
        this.image_2.setTag(null);
        this.vipIcon.setTag(null);
        this.text_0.setTag(null);
        this.text_1.setTag(null);
        this.text_2.setTag(null);
        this.userLevelLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1L, so hasPendingBindings is true until executeBindings clears
        // it.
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
    }
}

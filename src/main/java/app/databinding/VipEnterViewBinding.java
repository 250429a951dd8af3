/*
 * Binds a layout with several top-level views to BeautyLevelBinding. mapBindings searches all the
 * roots and fills a nine-slot array, and every slot is cast and passed to the parent, while
 * roots[0] serves as the binding's root. The nine views lose their mapping tags, each root is
 * linked to this binding and a rebind is queued; with no variables, the rebind only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the vip_enter_view layout for BeautyLevelBinding. Every view is found by its binding
 * tag (the layout is a merge: its roots are passed in as an array).
 */
public class VipEnterViewBinding extends BeautyLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public VipEnterViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The View[] overload of mapBindings looks through each root in turn, so tagged views
        // anywhere under them land in slots 0 to 8.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }

    private VipEnterViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] must exist; an empty array fails here with ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0
            , (com.evleto.live.component.view.BeautyView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evleto.live.component.view.VipImageView) bindings[4]
            , (com.evleto.live.component.view.PictureView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[8]
        );
        this.beautyView.setTag(null);
        this.guideline.setTag(null);
        this.coverImage.setTag(null);
        this.frameImage.setTag(null);
        this.vipImage.setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.userLevel.setTag(null);
        // The array overload tags every root with this binding, not just the first.
        setRootTag(roots);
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

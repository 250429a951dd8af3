/*
 * Binds the medal_detail_fragment layout. The public constructor has the data-binding runtime
 * collect the root and eight tagged views into a nine-slot array. The private constructor passes
 * slots 1 to 8 to the superclass and keeps slot 0 as the root group. The binding has no variables,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear the dirty
 * flag, and no view is touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the medal_detail_fragment layout for GroupPictureBinding. Every view is found by its
 * binding tag.
 */
public class MedalDetailFragmentBinding extends GroupPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public MedalDetailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root and 1 to 8 are the tagged views. Both static tables are
        // null, so no view is located by id or through an include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MedalDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (com.evleto.live.component.view.PictureView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Binding tags are only needed while mapBindings runs. Each captured view has its tag
        // cleared: the root first, then the eight fields handed to the superclass.
        this.mboundView0.setTag(null);
        this.infoGroup.setTag(null);
        this.coverPicture.setTag(null);
        this.avatarPicture.setTag(null);
        this.progressBar.setTag(null);
        this.listRecycler.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // The -1 start value already made hasPendingBindings true. This call narrows it to the
        // full-rebind bit and schedules a pass.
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
            // The flags are read and cleared under the lock, so a concurrent invalidateAll is not
            // lost. With no variables, nothing depends on the copied value.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a row made of a root group over an age and sex view, two buttons, a picture view, two text
 * views and a level view. The public constructor collects the eight tagged views, and the private
 * one passes slots 1 to 7 to the superclass in index order. It then clears every tag, stores
 * itself on the root and requests a first pass. The dirty flags shared by the three overrides are
 * read and written under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_member layout for UserCardBinding4. Every view is found by its binding tag.
 */
public class UserCardBinding4Impl extends UserCardBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public UserCardBinding4Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root group, 1 the age and sex view, 2 and 3 the buttons, 4 the
        // picture view, 5 and 6 the text views and 7 the level view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserCardBinding4Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AgeSexLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[7]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Tags are cleared on the root and on each passed view once mapping has consumed them.
        this.mboundView0.setTag(null);
        this.ageSexLayout.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.avatarPicture.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.levelLayout.setTag(null);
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
    }
}

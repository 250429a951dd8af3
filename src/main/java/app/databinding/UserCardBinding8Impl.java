/*
 * Binds a layout of two constraint layouts, a progress bar, an image view, four text views and a
 * level view. The root is one of these superclass views, so no separate root field is kept. The
 * private constructor passes all nine slots on in index order, clears each tag, records itself on
 * the root and asks for a first pass. The overrides share the dirty flags under this object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_user_level layout for UserCardBinding8. Every view is found by its
 * binding tag.
 */
public class UserCardBinding8Impl extends UserCardBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public UserCardBinding8Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root and 1 the inner constraint layout, 2 the progress bar, 3 the
        // SimpleDraweeView, 4 to 7 the text views and 8 the level view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserCardBinding8Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes to the superclass like any other view, so the root is reached through a
        // superclass field rather than a field here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[8]
        );
        this.rootLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.progressBar.setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.ageText.setTag(null);
        this.genderText.setTag(null);
        this.signText.setTag(null);
        this.levelLayout.setTag(null);
        // Must follow the clearing of the root's tag above, which would otherwise overwrite the
        // binding stored on the root.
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

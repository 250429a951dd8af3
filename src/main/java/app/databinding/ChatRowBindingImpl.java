/*
 * Maps the eight tagged child views of a chat row into ChatRowBinding's fields and tracks pending
 * rebinds through one flag word. The public constructor gets the views from mapBindings. The
 * private one passes slots 1 to 8 to the base in order and clears the tags. invalidateAll then
 * requests the first executeBindings, which only takes and clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the chat layout for ChatRowBinding. Every view is found by its binding tag.
 */
public class ChatRowBindingImpl extends ChatRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public ChatRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root group; 1 to 8 are the two avatars, loading image, status
        // view, content layout, two texts and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChatRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameter order; swapping the two
        // CircleImageView slots would compile and silently put each avatar in the other's field.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.CircleImageView) bindings[1]
            , (com.evleto.live.component.view.CircleImageView) bindings[2]
            , (com.evleto.live.component.view.LoadingImageView) bindings[3]
            , (com.evleto.live.component.view.ChatStatusView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.secondAvatar.setTag(null);
        this.loadingImage.setTag(null);
        this.statusView.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.divider.setTag(null);
        // Records this binding on the root view so it can be fetched from the view later.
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
        // The flags are read and zeroed under the lock so that a bit set meanwhile triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

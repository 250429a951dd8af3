/*
 * Hands fifteen tagged views to the ImeChatBinding constructor: three ConstraintLayouts, an
 * EditText, a Group, an ImeLayout, five ImageViews, an AudioRecordButton, a LoadMoreRecyclerView
 * and two TextViews. mapBindings locates them by binding tag in a sixteen-slot array whose slot 0
 * is the root. After the tags are cleared and the binding is attached to the root, the state is
 * one dirty bit. invalidateAll sets it and requests a rebind, and executeBindings resets it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the ime_chat layout for ImeChatBinding. Every view is found by its binding tag.
 */
public class ImeChatBindingImpl extends ImeChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public ImeChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at index 0 and the fifteen child views at 1 to 15, matching the
        // casts passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ImeChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the view's real type or construction throws ClassCastException.
        // bindings[5] is a constraint Group, a helper view that controls the visibility of the
        // views it references rather than containing them.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.evleto.live.ime.ImeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.evleto.live.component.view.AudioRecordButton) bindings[12]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.inputLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.emojiGroup.setTag(null);
        this.imeLayout.setTag(null);
        this.sendIcon.setTag(null);
        this.voiceIcon.setTag(null);
        this.emojiIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.recordButton.setTag(null);
        this.messageList.setTag(null);
        this.hintText.setTag(null);
        this.countText.setTag(null);
        // Tags on all sixteen views are cleared above before the binding is stored on the root.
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
            // Snapshotting and clearing under one lock means a bit set by invalidateAll during
            // this pass stays set for the next one.
            mDirtyFlags = 0;
        }
    }
}

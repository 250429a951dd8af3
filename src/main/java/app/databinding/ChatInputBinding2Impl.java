/*
 * Maps the twelve tagged child views of a chat input screen into the fields of ChatInputBinding2
 * and tracks whether a rebind is pending. The public constructor lets mapBindings fill an array,
 * and the private one hands its slots to the base class and clears every view's tag. invalidateAll
 * then schedules the first executeBindings. The dirty-flag word is the only mutable state, and it
 * is read and written under the object's lock; executeBindings takes and clears it without writing
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_chat layout for ChatInputBinding2. Every view is found by its binding
 * tag.
 */
public class ChatInputBinding2Impl extends ChatInputBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public ChatInputBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: slot 0 is the root group and slots 1 to 12 are the child views, each
        // found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ChatInputBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order; a swapped index throws
        // ClassCastException or, between two ImageViews, fills the wrong field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.evleto.live.component.view.AudioRecordButton) bindings[9]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.containerLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.emojiGroup.setTag(null);
        this.emojiButton.setTag(null);
        this.imageButton.setTag(null);
        this.voiceButton.setTag(null);
        this.sendImage.setTag(null);
        this.closeImage.setTag(null);
        this.audioButton.setTag(null);
        this.messageList.setTag(null);
        this.sendText.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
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
            // Copying and zeroing the flags in one locked step means a setter running at the same
            // time sets its bit again and asks for another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the message_df layout for ProfileHeaderBinding2 and wires one click handler to its five
 * tagged views. Two dirty bits are used: setClickHandler sets 0x1, and invalidateAll sets 0x2 for
 * a full pass. executeBindings takes and clears both bits under the lock. If either is set, it
 * assigns the current clickHandler to the avatar, frame, badge, name and level views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the message_df layout for ProfileHeaderBinding2. Every view is found by its binding
 * tag.
 */
public class MessageDfBinding extends ProfileHeaderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public MessageDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are the images and 4 and 5 are the texts, passed to the
        // superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MessageDfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.frameImage.setTag(null);
        this.badgeImage.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending 0x1 bit is replaced. No handler
            // update is lost, because the 0x3 mask in executeBindings treats both bits alike.
            mDirtyFlags = 0x2L;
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
    public void setClickHandler(View.OnClickListener value) {
        this.clickHandler = value;
        synchronized (this) {
            // The field is written before the bit is set, so the next scheduled pass reads the new
            // handler. A null handler is bound as well and clears the views' listeners.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickHandler goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarImage.setOnClickListener(clickHandler);
            this.frameImage.setOnClickListener(clickHandler);
            this.badgeImage.setOnClickListener(clickHandler);
            this.nameText.setOnClickListener(clickHandler);
            this.levelText.setOnClickListener(clickHandler);
        }
    }
}

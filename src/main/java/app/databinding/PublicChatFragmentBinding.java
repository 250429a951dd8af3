/*
 * Lets callers reach the chat page's message list and unread hint as fields rather than looking
 * them up. The public constructor has mapBindings walk the view tree into a three-slot array,
 * placing views through the id table. The private constructor casts the slots into fields,
 * registers this binding on the root and schedules a first pass, and that pass only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the public_chat_fragment layout (a page of the room's chat): the message list and the
 * unread hint, found by id. It binds nothing.
 */
public class PublicChatFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the mapBindings array. Slot 0 is kept for the
        // root, so these indexes must match the casts in the private constructor.
        sViewsWithIds.put(R.id.chatList, 1);
        sViewsWithIds.put(R.id.unreadText, 2);
    }

    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chatList;
    @NonNull
    public final android.widget.TextView unreadText;
    /**
     * Every bit is set at first, so hasPendingBindings returns true until a pass clears the flags.
     */
    private long mDirtyFlags = -1L;

    public PublicChatFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PublicChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.chatList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.unreadText = (android.widget.TextView) bindings[2];
        this.mboundView0.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

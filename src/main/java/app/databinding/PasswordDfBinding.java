/*
 * Connects a seven-slot password layout to the views declared by InputActionBinding and sends one
 * click listener to five of them. setClick stores the listener, sets bit 0x1L and asks for a
 * rebind. executeBindings assigns the listener to the button, the image and three text views
 * whenever that bit or the full-rebind bit 0x2L is pending. The edit field gets no listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the password_df layout for InputActionBinding. Every view is found by its binding tag.
 */
public class PasswordDfBinding extends InputActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public PasswordDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root group; slots 1 to 6 go to the base class in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PasswordDfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonLeft.setTag(null);
        this.editText.setTag(null);
        this.captureDoodle.setTag(null);
        this.tipText.setTag(null);
        this.title.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setClick(View.OnClickListener value) {
        this.mClick = value;
        synchronized (this) {
            // ORed in so a pending full rebind is kept alongside the click change.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a setClick during this pass sets its bit
            // afresh and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mClick goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after construction the flags are 0x2L, and 0x2 & 0x3 is nonzero, so these
            // calls run with whatever mClick holds at that point, even before any setClick. A
            // later setClick leaves 0x1L, which passes too.
            this.buttonLeft.setOnClickListener(mClick);
            this.captureDoodle.setOnClickListener(mClick);
            this.tipText.setOnClickListener(mClick);
            this.title.setOnClickListener(mClick);
            this.type.setOnClickListener(mClick);
        }
    }
}

/*
 * Binds a ConstraintLayout-rooted layout to an avatar image, two text views and a MaterialButton,
 * and passes them to DraweeButtonBinding2. The public constructor maps the tree into 5 slots. The
 * private one casts them, detaches the root's mapping tag, stores this binding on the root and
 * calls invalidateAll. That call sets dirtyFlags and requests a rebind; executeBindings just
 * clears the flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AvatarBinding2 extends DraweeButtonBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set, so the binding counts as pending before its first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // The avatar takes slot 1, the text views slots 2 and 3, and the button slot 4.
        viewIdMap.put(Resources2.IdValues.avatarView, 1);
        viewIdMap.put(Resources2.IdValues.userNameText, 2);
        viewIdMap.put(Resources2.IdValues.detailText, 3);
        viewIdMap.put(Resources2.IdValues.confirmButton, 4);
    }

    public AvatarBinding2(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the scheduled executeBindings
            // resets it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private AvatarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order comes from the superclass parameters: the button (slot 4) is first and
        // userNameText (slot 2) last. A view of another type at one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[4],
                (com.facebook.drawee.view.SimpleDraweeView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared before setRootTag puts this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

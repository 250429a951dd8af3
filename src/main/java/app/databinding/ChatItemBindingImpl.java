/*
 * Binds a chat item layout that has no bound values and exposes its views through the fields of
 * CircleChatBinding. The root ConstraintLayout sits in slot 0 and is kept here. The five other
 * views are located through the id table in sparseIds. The constructor's invalidateAll() leaves
 * one pass pending, so hasPendingBindings() turns false only after that first executeBindings()
 * call.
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

import app.res.ResourceIds;
import com.evleto.live.component.view.ChatStatusView;
import com.evleto.live.component.view.CircleImageView;

public class ChatItemBindingImpl extends CircleChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    /**
     * Every bit is set until the constructor's invalidateAll() narrows it to 0x1; it is zero after
     * the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout4;

    public ChatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: index 0 is the root, and 1 to 5 are the views listed in sparseIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
    }

    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array mapBindings returns. The
        // constructor's casts must match the slots, for example slot 3 is cast to ConstraintLayout
        // and slot 5 to ChatStatusView.
        sparseIds.put(ResourceIds.Wg, 1);
        sparseIds.put(ResourceIds.j4, 2);
        sparseIds.put(ResourceIds.t0, 3);
        sparseIds.put(ResourceIds.zb, 4);
        sparseIds.put(ResourceIds.p6, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used. executeBindings() clears all bits without reading them.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ChatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) objects[3]
            , (CircleImageView) objects[2]
            , (ChatStatusView) objects[5]
            , (TextView) objects[4]
            , (TextView) objects[1]
            );
        this.rootLayout4 = (ConstraintLayout) objects[0];
        // Only the root layout's tag is cleared, because the other five views were matched by id.
        this.rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

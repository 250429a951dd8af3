/*
 * Binds a ConstraintLayout-rooted layout to an avatar, user name, VIP image, age/sex view, level
 * layout and follow button, all held by UserCardBinding5. mapBindings fills 7 slots. The private
 * constructor casts them, keeps the root locally, clears the root's mapping tag, attaches this
 * binding and calls invalidateAll. That call requests a rebind; executeBindings only resets
 * dirtyFlags, so hasPendingBindings turns false after it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserProfileBinding4 extends UserCardBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 6 follow this order; slot 0 is the root.
        viewIdMap.put(Resources2.IdValues.avatarView, 1);
        viewIdMap.put(Resources2.IdValues.userNameText, 2);
        viewIdMap.put(Resources2.IdValues.vipImageView, 3);
        viewIdMap.put(Resources2.IdValues.ageSexView, 4);
        viewIdMap.put(Resources2.IdValues.levelLayout, 5);
        viewIdMap.put(Resources2.IdValues.followButton, 6);
    }

    public UserProfileBinding4(DataBindingComponent bindingComponent, View root) {
        // 7 slots: root plus six ids; the count has to change with viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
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
            // Any non-zero value means pending; the lock makes the write visible to the thread
            // that runs executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private UserProfileBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is ageSexView (4), followButton (6), avatarView (1), userNameText
        // (2), levelLayout (5), then vipImageView (3). Each cast throws ClassCastException if the
        // layout has a different type at that id.
        super(bindingComponent, root, 0,
                (com.evleto.live.component.view.AgeSexLayout) bindings[4],
                (Button) bindings[6],
                (com.evleto.live.component.view.PictureView) bindings[1],
                (TextView) bindings[2],
                (com.evleto.live.component.view.UserLevelLayout) bindings[5],
                (com.evleto.live.component.view.VipImageView) bindings[3]
        );
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

/*
 * Binds a layout whose root is a FollowGuideLayout to an avatar picture, a header, an icon and a
 * name text, which PictureTextBinding7 holds. mapBindings fills 5 slots. The private constructor
 * casts them, keeps the root in its own field, clears that root's mapping tag, attaches this
 * binding to the root and calls invalidateAll. The rebind that follows only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.FollowGuideLayout;

public class FollowGuideBinding extends PictureTextBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final FollowGuideLayout followGuideLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // avatarView takes slot 1 and iconImage slot 4; slot 0 is the root.
        viewIdMap.put(Resources2.IdValues.avatarView, 1);
        viewIdMap.put(Resources2.IdValues.nameText, 2);
        viewIdMap.put(Resources2.IdValues.headerText, 3);
        viewIdMap.put(Resources2.IdValues.iconImage, 4);
    }

    public FollowGuideBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: root plus four ids.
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
            // Set under the lock that executeBindings also takes, so the reset there cannot be
            // half-seen; requestRebind is called outside it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private FollowGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order puts headerText (slot 3) second and nameText (slot 2) last.
        super(bindingComponent, root, 0,
                (com.evleto.live.component.view.PictureView) bindings[1],
                (TextView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (TextView) bindings[2]
        );
        // Slot 0 must really be a FollowGuideLayout, or this cast throws ClassCastException.
        this.followGuideLayout = (FollowGuideLayout) bindings[0];
        this.followGuideLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

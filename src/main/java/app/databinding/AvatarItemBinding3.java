/*
 * Concrete binding for an avatar item layout. It maps the root into three view slots, gives the
 * image and icon views to AvatarBinding3, and keeps a one-bit dirty flag. executeBindings has no
 * expressions to apply, so it only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.CircleImageView;

public class AvatarItemBinding3 extends AvatarBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two ids map to slots 1 and 2, and slot 0 is the root ConstraintLayout, which is why
        // mapBindings is asked for three slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(Resources2.IdValues.avatarItemImage, 1);
        sViewsWithIds.put(Resources2.IdValues.avatarItemIcon, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    // 0x1: full rebind
    private long dirtyFlags = -1L;

    public AvatarItemBinding3(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private AvatarItemBinding3(androidx.databinding.DataBindingComponent component, View root, Object[] os) {
        // Slot 2 (the ImageView) goes before slot 1 (the CircleImageView) to match the superclass
        // parameter order. The 0 is the count of observed fields for ViewDataBinding.
        super(component, root, 0, (ImageView) os[2]
                , (CircleImageView) os[1]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) os[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}

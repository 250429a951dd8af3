/*
 * Binds a gift item layout that has no bound values and passes its views to PictureTextBinding10:
 * a PictureView from slot 1 and TextViews from slots 3 and 2. This class keeps the root
 * ConstraintLayout from slot 0. The constructor ends with invalidateAll(), so a bind stays pending
 * until the first executeBindings() pass resets the flags.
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
import com.evleto.live.component.view.PictureView;

public class GiftItemBindingImpl extends PictureTextBinding10  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public GiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids listed in sparseIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }

    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // Keys are view ids and values are the slot each view lands in. A changed value must be
        // matched by the cast of that slot in the constructor.
        sparseIds.put(ResourceIds.j4, 1);
        sparseIds.put(ResourceIds.Ne, 2);
        sparseIds.put(ResourceIds.zb, 3);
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

    private GiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0
            , (PictureView) objects[1]
            , (TextView) objects[3]
            , (TextView) objects[2]
            );
        this.rootLayout = (ConstraintLayout) objects[0];
        // Only the root needs its tag cleared, because the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

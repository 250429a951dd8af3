/*
 * Concrete binding for a SellTreeLayout holding one main image and four smaller ImageViews. It
 * maps the root plus five id'd images, passes the images to ImageGridBinding and keeps the root
 * privately. With no bound variables, the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.evleto.live.component.view.SellTreeLayout;

public class SellTreeBinding extends ImageGridBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 go to the numbered images and slot 5 to the main image. Slot 0 stays
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sell_tree_image1, 1);
        sViewsWithIds.put(R.id.sell_tree_image2, 2);
        sViewsWithIds.put(R.id.sell_tree_image3, 3);
        sViewsWithIds.put(R.id.sell_tree_image4, 4);
        sViewsWithIds.put(R.id.sell_tree_main_image, 5);
    }
    // views
    @NonNull
    private final SellTreeLayout sellTreeLayout;

    // pending rebind flags
    private long dirtyFlags = -1;
    public SellTreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the root at index 0 plus the five image ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SellTreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The main image from slot 5 is passed first, followed by slots 1 to 4. All five are
        // ImageViews, so a wrong index here would compile and only misplace images.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.sellTreeLayout = (SellTreeLayout) bindings[0];
        this.sellTreeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears under the lock so the reset cannot interleave with invalidateAll on another
            // thread.
            dirtyFlags = 0x0L;
        }
    }
}

/*
 * Concrete binding for a list row: mapBindings fills seven slots from the root and six view ids,
 * the slots go to PictureListBinding2 in its own parameter order, and the ConstraintLayout root
 * stays here. With no variables to bind, invalidateAll, hasPendingBindings and executeBindings
 * only set, report and clear a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;

import com.evleto.live.component.view.PictureView;

public class PictureListItemBinding extends PictureListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(ResourceIds.avatarPicture, 1);
        viewIds.put(ResourceIds.badgeImage, 2);
        viewIds.put(ResourceIds.titleText, 3);
        viewIds.put(ResourceIds.itemList, 4);
        viewIds.put(ResourceIds.descriptionText, 5);
        viewIds.put(ResourceIds.actionButton, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PictureListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private PictureListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is PictureView slot 1, ImageView 2, RecyclerView 4, Button 6, then TextViews 5 and
        // 3; changing viewIds means updating these indices and casts together, or a cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, ((PictureView) bindings[1]),
                ((ImageView) bindings[2]), ((RecyclerView) bindings[4]), ((Button) bindings[6]), ((TextView) bindings[5]),
                ((TextView) bindings[3]));
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so dirtyFlags becomes 0x1 and a rebind is queued for
        // the newly built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for a card layout rooted at a ConstraintLayout that holds two images, three
 * texts and a RecyclerView. It maps the root plus six id'd views and hands the six to
 * ListPanelBinding, keeping the root privately. With no bound variables, the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public class RecyclerCardBinding extends ListPanelBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 6 by view id. Slot 0 is reserved for the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.side_image, 4);
        sViewsWithIds.put(R.id.desc_text, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1;
    public RecyclerCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: the root at index 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ListPanelBinding's parameter order, not slot order. The side image in slot
        // 4 goes first and the header image in slot 1 second, so each index must stay paired with
        // its type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Clearing under the lock keeps this reset from interleaving with an invalidateAll on
            // another thread.
            dirtyFlags = 0x0L;
        }
    }
}

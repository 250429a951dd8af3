/*
 * Binds a ConstraintLayout whose thirteen id'd children include a Flow helper, several ImageViews,
 * a PictureView, a RecyclerView and three TextViews. mapBindings sorts them into a fourteen-slot
 * array using the id table. The private constructor hands them to FlowPictureGridBinding in that
 * class's parameter order. A single dirty bit marks the first rebind as pending, and
 * executeBindings clears it without touching any view, since the layout binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class FlowGridBinding extends FlowPictureGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 13, and slot 0 is the root, which is why mapBindings is asked for 14
     * slots. A new id needs the next free slot, a larger size and a matching cast in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_one, 1);
        sViewsWithIds.put(R.id.calendar_view, 2);
        sViewsWithIds.put(R.id.circle_image, 3);
        sViewsWithIds.put(R.id.coming_view, 4);
        sViewsWithIds.put(R.id.image_flow, 5);
        sViewsWithIds.put(R.id.date_three, 6);
        sViewsWithIds.put(R.id.date_two, 7);
        sViewsWithIds.put(R.id.flow_image, 8);
        sViewsWithIds.put(R.id.follow_view, 9);
        sViewsWithIds.put(R.id.head_text, 10);
        sViewsWithIds.put(R.id.info_head, 11);
        sViewsWithIds.put(R.id.label_view, 12);
        sViewsWithIds.put(R.id.grid_recycler_view, 13);
    }
    // views
    private final ConstraintLayout mRootLayout;
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll leaves it at 0x1 and
     * executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;

    public FlowGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FlowGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the slot, not the argument position. For example, image_flow was put at
        // slot 5 and is cast to Flow as the first argument, while button_one at slot 1 becomes the
        // second argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root once the views have been mapped.
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and asks the base class for a rebind, so hasPendingBindings
        // reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}

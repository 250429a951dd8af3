/*
 * Binds the multi_video_fragment layout for GridScrollBinding and routes one click listener to
 * four of its views. The array is built with ten slots; nine views go to the superclass, and the
 * root in slot 0 keeps no field of its own. setClickListener stores the listener and sets bit 0x1,
 * and invalidateAll sets 0x2. On either bit, executeBindings gives the current listener to the
 * picture view, both image views and the title text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the multi_video_fragment layout for GridScrollBinding. Every view is found by its
 * binding tag; rootLayout is the seat-request queue banner (slot 9), not the layout's root.
 */
public class MultiVideoFragmentBinding extends GridScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public MultiVideoFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 for the root and 1 to 9 for the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MultiVideoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9 comes first,
        // then slots 1 to 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.evleto.live.component.view.GridLayout) bindings[2]
            , (com.evleto.live.component.view.PictureView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evleto.live.component.view.ObservableScrollView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        ((View) bindings[0]).setTag(null);
        // The root has no field, so its tag is cleared through the array entry above. The nine
        // superclass fields follow.
        this.rootLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.gridLayout.setTag(null);
        this.pictureView.setTag(null);
        this.imageViewA.setTag(null);
        this.imageViewB.setTag(null);
        this.linearLayout.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            // The bit is set after the field is written, so the next scheduled pass binds the new
            // value. A null listener is bound as well and removes the views' listeners.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickListener goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {
            // The frame, grid, linear and scroll views and rootLayout get no listener here.
            this.pictureView.setOnClickListener(clickListener);
            this.imageViewA.setOnClickListener(clickListener);
            this.imageViewB.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
    }
}

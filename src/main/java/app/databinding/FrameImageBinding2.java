/*
 * Binds a ConstraintLayout root containing an ImageView, a TextView and a FrameLayout. mapBindings
 * places them by id into a four-slot array. The constructor forwards them to FrameImageBinding and
 * schedules one rebind, and executeBindings only clears that pending mark because no values are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class FrameImageBinding2 extends FrameImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids take slots 1 to 3 and the root takes slot 0, which gives the count of 4 used
     * below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
    }
    // views
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public FrameImageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrameImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout from slot 3 is passed first to match the parent signature, followed by
        // the image from slot 1 and the text from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // This sets the flag to 0x1 and requests a rebind, so the first binding pass is scheduled
        // from construction.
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
            // Any nonzero bit counts as pending. Only 0x1 is ever set here.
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

/*
 * Binds a ConstraintLayout with an ImageView and a LoadMoreRecyclerView, and routes clicks on the
 * image to a listener held by the parent. The constructor maps the views, creates a ClickCallback
 * with source id 1 and marks bit 0x2 dirty. The first executeBindings sees that bit and attaches
 * the callback to the image. Each later click reaches onClick, which reads the current listener
 * and forwards the click only if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.callback.ClickCallback;

public class LoadMoreBinding extends LoadMoreListBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recycler has an id entry. The image at slot 1 is filled by mapBindings from its
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public LoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[2]
            );
        // The image's binding tag is cleared after mapping, as is the root's just below.
        this.imageView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // This sets bit 0x2 rather than 0x1, and that bit is what makes executeBindings attach the
        // click callback.
        invalidateAll();
    }

    /**
     * Called through the ClickCallback with source id 1. The listener field is copied into a local
     * first, so a concurrent change cannot make it null between the check and the call.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener set, the click is dropped silently.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every call to invalidateAll re-attaches the same callback on the next binding
                // pass.
                mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset inside the lock so a dirty bit set during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click callback is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // Only one listener object is ever created. The views share it, and the actual target
            // is resolved in onClick at click time.
            this.imageView.setOnClickListener(mCallback);
        }
    }
}

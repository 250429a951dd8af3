/*
 * Binds a layout whose top level is an ImageView and a TextView with no enclosing root, so it
 * takes an array of root views. mapBindings fills two slots from binding tags and the constructor
 * passes the first root view on as the nominal root. One dirty bit tracks the initial rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding3 extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id table, mapBindings has to find both views through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ImageTextBinding3(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, 2, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding3(DataBindingComponent bindingComponent, View[] rootView, Object[] bindings) {
        // The parent takes one root view, so the first entry of the array stands in for it.
        super(bindingComponent, rootView[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView.setTag(null);
        this.textView.setTag(null);

        // The array overload tags every top-level view, not just the first.
        setRootTag(rootView);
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

/*
 * Binds a layout made of one ImageView and three TextViews that sit at the top level instead of
 * inside a single root. mapBindings fills four slots from binding tags alone. The constructor
 * passes those views to ImageThreeTextBinding and clears their tags, and the dirty flag tracks
 * only the initial rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextPairBinding extends ImageThreeTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because none of the four views is looked up by id, so every slot comes from a
     * view's binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ImageTextPairBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextPairBinding(DataBindingComponent bindingComponent, View[] rootView, Object[] bindings) {
        // Slots go out of order: slot 2 is passed before slot 1, and slot 3 goes last. The order
        // must stay tied to the parent's parameter list.
        super(bindingComponent, rootView[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.infoText.setTag(null);

        // This tags each view in the array as a root of this binding.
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

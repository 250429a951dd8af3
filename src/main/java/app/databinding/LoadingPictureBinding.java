/*
 * Binds a video area to VideoPlayerBinding: two TextureViews, a PictureView and a LoadingLayout
 * inside a ConstraintLayout root. The root is passed up as rootLayout rather than kept in a
 * private field. No variables are bound, so the dirty flag only marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadingLayout;
import com.evleto.live.component.view.PictureView;

import app.resources.IdValues;

public class LoadingPictureBinding extends VideoPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids fill slots 1 to 4 and the root fills slot 0, hence 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdValues.extraTexture, 1);
        sViewsWithIds.put(IdValues.mainTexture, 2);
        sViewsWithIds.put(IdValues.videoPicture, 3);
        sViewsWithIds.put(IdValues.videoLoading, 4);
    }

    public LoadingPictureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is the last argument. A slot holding a different view type would
        // throw ClassCastException on its cast.
        super(bindingComponent, root, 0
            , (TextureView) bindings[2]
            , (LoadingLayout) bindings[4]
            , (PictureView) bindings[3]
            , (TextureView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // rootLayout is the superclass field set from slot 0. Its tag must be cleared before
        // setRootTag marks it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    protected void executeBindings(){
        // no bound variables; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

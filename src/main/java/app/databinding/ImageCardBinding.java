/*
 * Concrete binding for an image card whose root is a ConstraintLayout. The public constructor maps
 * the root's view tree into four slots using the id table. The private constructor casts slots 1
 * to 3 into the background view, picture and icon that PictureBinding5 takes. Nothing is bound, so
 * executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class ImageCardBinding extends PictureBinding5 {

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, bindingInfo, sparseIds));
    }

    /**
     * -1 sets every bit, so hasPendingBindings returns true from construction until the first
     * rebind.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    private static final SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        // Ids fill slots 1 to 3 and slot 0 holds the root, which is why mapBindings is given 4.
        sparseIds.put(Resources2.IdValues.backgroundView, 1);
        sparseIds.put(Resources2.IdValues.cardPicture, 2);
        sparseIds.put(Resources2.IdValues.cardIcon, 3);
    }

    private final ConstraintLayout rootLayout;

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: icon, picture, background. That is the
        // reverse of the slot numbers (slot 3, then 2, then 1).
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (PictureView) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}

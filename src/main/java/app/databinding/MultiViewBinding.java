/*
 * Binds a layout inflated as several top-level roots instead of one tree: two picture views, an
 * image and a label text. DualPictureBinding holds three of them and this class keeps the image.
 * The public constructor maps all roots into 4 slots. The private one casts them, clears each
 * view's tag and tags every root with this binding before requesting a rebind, whose
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MultiViewBinding extends DualPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ImageView avatarView;

    static {
        includes = null;
        // With no id map, mapBindings can fill slots only from the binding tags on the views.
        viewIdMap = null;
    }

    public MultiViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Walks every entry of roots into one 4-slot array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private MultiViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the superclass root; slot 0 here is the label TextView, not a layout
        // root.
        super(bindingComponent, roots[0], 0,
                (com.evleto.live.component.view.PictureView) bindings[1],
                (com.evleto.live.component.view.PictureView) bindings[3],
                (TextView) bindings[0]
        );
        // Each of the four mapped views has its tag cleared, since mapBindings used those tags to
        // find them.
        this.leftPictureView.setTag(null);
        this.rightPictureView.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.labelText.setTag(null);
        // Tags every root in the array with this binding, not just roots[0].
        setRootTag(roots);
        invalidateAll();
    }

}

/*
 * Binds a layout whose root is a StickerLayout and which has no binding expressions. It maps five
 * slots, passes four of the views to InputPictureBinding and keeps the root itself. The flag
 * methods only record whether a first pass is still due, since executeBindings has nothing to
 * apply beyond clearing them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.StickerLayout;

public class StickerEditBinding extends InputPictureBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final StickerLayout mRootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 1, so hasPendingBindings stays true until the next
            // executeBindings. It also replaces the constructor's -1.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached by layout id get slots 1 to 4 of the five-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.sticker_view, 1);
        sViewsWithIds.put(R.id.delete_image, 2);
        sViewsWithIds.put(R.id.text_edit, 3);
        sViewsWithIds.put(R.id.info_text, 4);
    }

    private StickerEditBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not in slot order: slot 3 (text_edit)
        // first, then slots 1, 2 and 4.
        super(component, root, 0, (EditText) bindings[3], (PictureView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (StickerLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public StickerEditBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
}

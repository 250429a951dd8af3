/*
 * Exposes the text, picture, button, banner, barrier and list views of a ConstraintLayout header
 * as typed fields kept by the superclass. All eight child views are found by id in a single
 * mapBindings walk over nine slots. Nothing is bound, so a rebind only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AnchorRecyclerView;
import com.evleto.live.component.view.PictureView;
import com.youth.banner.Banner;

import resources.IdValues;

public class BannerHeaderBinding extends AnchorBannerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public BannerHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This one bit makes hasPendingBindings true, so the pass scheduled by requestRebind
            // runs and clears it without touching any view.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private BannerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 8 (the anchor
        // list) goes first and slot 1 (the header title) last. Passing a slot to the wrong
        // parameter throws ClassCastException, except among the three TextViews, where the views
        // would be swapped silently.
        super(bindingComponent, root, 0, (AnchorRecyclerView) bindings[8], (Banner) bindings[6], (Barrier) bindings[7], (PictureView) bindings[2], (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdValues.headerTitleText, 1);
        sViewsWithIds.put(IdValues.coverPicture, 2);
        sViewsWithIds.put(IdValues.descriptionText, 3);
        sViewsWithIds.put(IdValues.actionButton, 4);
        sViewsWithIds.put(IdValues.subtitleText, 5);
        sViewsWithIds.put(IdValues.banner, 6);
        sViewsWithIds.put(IdValues.barrier, 7);
        sViewsWithIds.put(IdValues.anchorList, 8);
    }
}

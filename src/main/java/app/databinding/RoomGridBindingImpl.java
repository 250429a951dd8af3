/*
 * Drives the selected state of four WebpView and TextView pairs from one int, mode. setMode and
 * invalidateAll each raise a dirty bit and schedule a pass; executeBindings takes and clears the
 * bits under the lock and, if either was set, rewrites the selected flag of all eight views so at
 * most one pair, the one matching mode, is on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_main_tabs layout for RoomGridBinding. Every view is found by its binding
 * tag.
 */
public class RoomGridBindingImpl extends RoomGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: one bit per variable, then 0x2L for a full rebind
    private long mDirtyFlags = -1L;

    public RoomGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, handed to the RoomGridBinding constructor in index order from 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RoomGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.evleto.live.component.view.WebpView) bindings[5]
            , (com.evleto.live.component.view.WebpView) bindings[6]
            , (com.evleto.live.component.view.WebpView) bindings[7]
            , (com.evleto.live.component.view.WebpView) bindings[8]
            , (com.evleto.live.component.view.WebpView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        );
        // Each mapped view has its binding tag cleared once the inherited field holds it.
        this.rootLayout.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.imageView.setTag(null);
        this.webpOne.setTag(null);
        this.webpTwo.setTag(null);
        this.webpThree.setTag(null);
        this.webpFour.setTag(null);
        this.webpFive.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentText.setTag(null);
        this.tagText.setTag(null);
        this.footerText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2, so the first pass applies mode even if setMode is never
        // called; mode then has whatever value the inherited field holds.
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
    public void setMode(int value) {
        // The value is stored before the bit is raised under the lock, so a pass that sees bit 0x1
        // reads the new mode.
        this.mode = value;
        synchronized (this) {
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
        // Example: setMode(2) gives flags 0x1, which passes the 0x3 mask, so webpFour and
        // contentText become selected and the other six views written here are deselected; a mode
        // of 5 or -1 deselects all eight.
        if ((dirtyFlags & 0x3L) != 0) {
            // mode is the selected tab: home, follow, moments, me (the go-live button is never selected)
            webpOne.setSelected(mode == 0);
            titleText.setSelected(mode == 0);
            // Every pair is written on each pass, so switching from mode 1 to 3 also turns webpTwo
            // and subtitleText off without tracking the old value.
            webpTwo.setSelected(mode == 1);
            subtitleText.setSelected(mode == 1);
            webpFour.setSelected(mode == 2);
            contentText.setSelected(mode == 2);
            webpFive.setSelected(mode == 3);
            tagText.setSelected(mode == 3);
        }
    }
}

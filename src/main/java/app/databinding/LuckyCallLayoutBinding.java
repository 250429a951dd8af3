/*
 * Binds a player control layout with fifteen tagged views. The root sits at index 0 and is kept
 * here. Fourteen controls go to the superclass in array order: a layer, three image buttons, two
 * picture views, a list, a seek bar and six text views. The binding declares no variables, so
 * invalidateAll sets the single bit 0x1 and requests a pass, and executeBindings only takes and
 * clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the lucky_call_layout layout for PlayerControlBinding. Every view is found by its
 * binding tag.
 */
public class LuckyCallLayoutBinding extends PlayerControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public LuckyCallLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the root plus the fourteen controls. A slot whose view the layout lacks stays
        // null, and every slot is dereferenced below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LuckyCallLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must hold a view of the type it is cast to, or inflation fails with
        // ClassCastException; for example, slot 8 must be a SeekBar.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Layer) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.evleto.live.component.view.PictureView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.evleto.live.component.view.PictureView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
        );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.controlLayer.setTag(null);
        this.playButton.setTag(null);
        this.coverView.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.avatarView.setTag(null);
        this.danmakuList.setTag(null);
        this.progressBar.setTag(null);
        this.currentText.setTag(null);
        this.totalText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding pending, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

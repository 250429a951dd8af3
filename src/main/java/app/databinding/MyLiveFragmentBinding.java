/*
 * Attaches a thirty-view layout to the view fields declared by ProfileBinding and then leaves
 * those views as laid out. The constructor maps the tree into a 31-slot array, hands the views to
 * the base class in a fixed order, clears each view's binding tag and registers the binding on the
 * root. No variables or listeners are set, so each rebind pass only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the my_live_fragment layout for ProfileBinding. Every view is found by its binding
 * tag.
 */
public class MyLiveFragmentBinding extends ProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public MyLiveFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 31 slots, indexed by each view's binding tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private MyLiveFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match ProfileBinding's constructor parameters. The first
        // view comes from slot 30 and the rest from slots 1 to 29 in order, so retagging a view in
        // the layout means changing its index here too.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.evleto.live.component.view.PictureView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.evleto.live.component.view.TextNumView) bindings[17]
            , (com.evleto.live.component.view.TextNumView) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.evleto.live.component.view.TextNumView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.evleto.live.component.view.TextNumView) bindings[29]
        );
        // Each view's binding tag is cleared once the view is captured, because the field, not the
        // tag, now locates it.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.topGuideline.setTag(null);
        this.bottomGuideline.setTag(null);
        this.actionLayout.setTag(null);
        this.scrollView.setTag(null);
        this.listRecycler.setTag(null);
        this.coverPicture.setTag(null);
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        this.likeText.setTag(null);
        this.shareText.setTag(null);
        this.followCountView.setTag(null);
        this.fansCountView.setTag(null);
        this.actionButton.setTag(null);
        this.tagText.setTag(null);
        this.descText.setTag(null);
        this.footerText.setTag(null);
        this.likeCountView.setTag(null);
        this.rankText.setTag(null);
        this.coinText.setTag(null);
        this.giftText.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.shareCountView.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first pass; until then the -1L start value already keeps
        // hasPendingBindings true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the full-rebind bit, and with no variables there is no other bit to set.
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
            // The flags are copied and reset under one lock, so a rebind requested while this pass
            // runs marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

/*
 * Maps the search_fragment layout's seventeen tagged views and passes them all to the
 * SearchPageBinding constructor. Slot 0, the root ConstraintLayout, goes up as rootLayout, so no
 * separate root field is kept. The constructor clears the binding tag of every view, registers the
 * binding on the root and invalidates it. The binding has no variables, so invalidateAll only sets
 * 0x1 and each pass only zeroes the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the search_fragment layout for SearchPageBinding. Every view is found by its binding
 * tag.
 */
public class SearchFragmentBinding extends SearchPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags: one bit per variable, then 0x1L for a full rebind
    private long mDirtyFlags = -1L;

    public SearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, 0 to 16, one for each view cast in the super call below. The order
        // there must match the tag numbers in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched; the views are handed up in slot order,
        // starting with the root as rootLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.evleto.live.component.view.EmptyLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.evleto.live.component.view.FlowLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
        );
        // Each view has already been placed in its slot through its binding tag, so all seventeen
        // tags are cleared, the root's included.
        this.rootLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.divider.setTag(null);
        this.emptyLayout.setTag(null);
        this.searchInput.setTag(null);
        this.tagLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.listView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.hintText.setTag(null);
        this.coverImage.setTag(null);
        this.backImage.setTag(null);
        this.countText.setTag(null);
        // Registers this binding on the root; root is the same view as rootLayout in slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit used, since no variables exist; it makes hasPendingBindings true until
            // the next pass.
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
        // Only clears the flags: with no variables there is no value to push into the views.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

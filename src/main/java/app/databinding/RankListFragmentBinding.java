/*
 * Exposes the inflated rank_list_fragment root's date text and list as fields. mapBindings walks
 * the tree into a three-slot array, placing both views through the id table. The private
 * constructor casts slots 1 and 2 into the fields, clears the root's binding tag, registers this
 * binding on the root and requests a first pass, which only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the rank_list_fragment layout: the day shown and the list of the family's anchors of that day that
 * RankListFragment fills, found by their ids.
 */
public class RankListFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slot indexes for views found by id. Slot 0 belongs to the root, so dateText
        // gets 1 and recyclerView gets 2, matching the casts in the private constructor.
        sViewsWithIds.put(com.evleto.live.R.id.dateText, 1);
        sViewsWithIds.put(com.evleto.live.R.id.recyclerView, 2);
    }

    @NonNull
    public final TextView dateText;
    @NonNull
    public final RecyclerView recyclerView;

    // views
    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public RankListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two id-mapped views, so adding an id entry means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RankListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dateText = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

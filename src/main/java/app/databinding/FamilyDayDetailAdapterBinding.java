/*
 * Exposes four text views of a list row as public fields. The static table maps each view id to a
 * slot of the array that mapBindings fills. The constructor reads slots 1 to 4 into the fields and
 * keeps the root from slot 0, and the binding then follows the one-bit dirty-flag cycle with no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the family_day_detail_adapter layout: one anchor's day: place, name, coins received and time on
 * air (FamilyDayDetailAdapter), found by their ids.
 */
public class FamilyDayDetailAdapterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, the view with id rankText lands in bindings[1], which the constructor casts
        // to TextView for rankText.
        sViewsWithIds.put(com.evleto.live.R.id.rankText, 1);
        sViewsWithIds.put(com.evleto.live.R.id.nameText, 2);
        sViewsWithIds.put(com.evleto.live.R.id.flowText, 3);
        sViewsWithIds.put(com.evleto.live.R.id.timeText, 4);
    }

    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView flowText;
    @NonNull
    public final TextView timeText;

    // views
    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public FamilyDayDetailAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FamilyDayDetailAdapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rankText = (TextView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.flowText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
        this.mboundView0 = (View) bindings[0];
        // Only the root's tag is cleared; the four row views were found by id.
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

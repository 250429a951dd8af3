/*
 * Finds six views by resource id rather than by binding tag and exposes them as public final
 * fields. A static table maps each id to a slot, mapBindings fills a seven-slot array from it, and
 * the constructor copies slots 1 to 6 into the fields. Beyond that it keeps one dirty bit, set by
 * invalidateAll and cleared by executeBindings, which sets no view property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the info_type_in_fragment layout: the bank-card form BankAuthFragment reads (the card bound now, the
 * bank picked from the list, card number, holder and the bind button), found by their ids.
 */
public class InfoTypeInFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is a slot in the bindings array. Slot 0 is reserved for the root, so the ids
        // take 1 to 6.
        sViewsWithIds.put(com.evleto.live.R.id.boundText, 1);
        sViewsWithIds.put(com.evleto.live.R.id.bankText, 2);
        sViewsWithIds.put(com.evleto.live.R.id.bankList, 3);
        sViewsWithIds.put(com.evleto.live.R.id.cardInput, 4);
        sViewsWithIds.put(com.evleto.live.R.id.holderInput, 5);
        sViewsWithIds.put(com.evleto.live.R.id.bindButton, 6);
    }

    @NonNull
    public final TextView boundText;
    @NonNull
    public final TextView bankText;
    @NonNull
    public final RecyclerView bankList;
    @NonNull
    public final EditText cardInput;
    @NonNull
    public final EditText holderInput;
    @NonNull
    public final Button bindButton;

    // views
    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public InfoTypeInFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is one more than the highest slot in sViewsWithIds, which leaves room for
        // the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InfoTypeInFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view behind that id in the layout, or construction throws
        // ClassCastException. bankList is the androidx RecyclerView.
        this.boundText = (TextView) bindings[1];
        this.bankText = (TextView) bindings[2];
        this.bankList = (RecyclerView) bindings[3];
        this.cardInput = (EditText) bindings[4];
        this.holderInput = (EditText) bindings[5];
        this.bindButton = (Button) bindings[6];
        this.mboundView0 = (View) bindings[0];
        // Only the root's tag is cleared, and the six id-mapped views are left as they are.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, and the rebind that follows only resets it to 0.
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

/*
 * Exposes four views of wallet_fragment to WalletFragment by id, with no variables bound. The
 * static table maps each id to a slot, and mapBindings fills a five-slot array from it. The
 * constructor casts slots 1 to 4 to the public fields, then clears the root's tag, attaches the
 * binding and requests a rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the wallet_fragment layout: the coins and income texts and the recharge and exchange
 * buttons WalletFragment reads, found by their ids.
 */
public class WalletFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot index: for example, the view with id coinsText lands in
        // bindings[1] and is read back as the coinsText field.
        sViewsWithIds.put(com.evleto.live.R.id.coinsText, 1);
        sViewsWithIds.put(com.evleto.live.R.id.incomeText, 2);
        sViewsWithIds.put(com.evleto.live.R.id.rechargeButton, 3);
        sViewsWithIds.put(com.evleto.live.R.id.exchangeButton, 4);
    }

    @NonNull
    public final TextView coinsText;
    @NonNull
    public final TextView incomeText;
    @NonNull
    public final Button rechargeButton;
    @NonNull
    public final Button exchangeButton;

    // views
    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public WalletFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at slot 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WalletFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.coinsText = (TextView) bindings[1];
        this.incomeText = (TextView) bindings[2];
        this.rechargeButton = (Button) bindings[3];
        this.exchangeButton = (Button) bindings[4];
        this.mboundView0 = (View) bindings[0];
        // Only the root was found by tag; the four child views were found by id, so they have no
        // tag to clear.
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

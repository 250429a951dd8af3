/*
 * Binds the df_gift_details layout without variables. The constructor keeps the root from
 * mapBindings, looks up five child views by id for callers to fill in, then sets the full-rebind
 * bit. executeBindings only clears that bit, so the binding reports pending work until its first
 * pass and after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

/**
 * Binding of the df_gift_details layout (the gift gallery's gift dialog): the gift's icon and
 * name, its progress bar and count, and the send button, found by id. It binds no variables.
 */
public class DfGiftDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final PictureView giftIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView countText;
    @NonNull
    public final Button sendButton;

    // views
    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public DfGiftDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The one-slot array from mapBindings holds only the view at index 0, so the five children
        // are found by id below instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DfGiftDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // These lookups search under root and return null for any id not present in the inflated
        // layout.
        this.giftIcon = root.findViewById(R.id.gift_details_icon);
        this.nameText = root.findViewById(R.id.gift_details_name);
        this.progressBar = root.findViewById(R.id.gift_details_progress);
        this.countText = root.findViewById(R.id.gift_details_count);
        this.sendButton = root.findViewById(R.id.gift_details_send);
        // Records this binding on root so it can be fetched again from that view.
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

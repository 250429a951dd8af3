/*
 * Concrete binding whose whole layout is a single TextView, handed to NoticeBinding as
 * messageText. There is no id map and no bound variable. The cycle of invalidateAll, requestRebind
 * and executeBindings therefore only sets and clears one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBinding2 extends NoticeBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // pending rebind flags
    private long dirtyFlags = -1;
    public TitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and a null id map: the root view itself is the only entry, bindings[0], which
        // is cast to TextView below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // messageText is the root here, so its tag is cleared before setRootTag registers this
        // binding on that same view.
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this reset from interleaving with an invalidateAll on
            // another thread.
            dirtyFlags = 0x0L;
        }
    }
}

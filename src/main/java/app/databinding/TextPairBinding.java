package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Binds a LinearLayout root holding two TextViews found by id. The constructor passes them to
 * TwoTextBinding and marks one rebind as pending. executeBindings clears that mark and sets
 * nothing on the views.
 */
public class TextPairBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids plus the root at slot 0 account for the three slots mapped below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.key_text, 1);
        sViewsWithIds.put(R.id.value_text, 2);
    }
    // views
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public TextPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value text from slot 2 is passed before the key text from slot 1, to match the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Invoked last, after the root tag is set, so the requested rebind runs on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}

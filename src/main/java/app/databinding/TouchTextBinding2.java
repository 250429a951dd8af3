/*
 * Binds a ConstraintLayout root holding one TextViewFixTouchConsume found under the text id, with
 * no variables; construction marks the binding dirty and executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.evleto.live.component.view.TextViewFixTouchConsume;

public class TouchTextBinding2 extends TouchTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 for the text view plus slot 0 for the root gives the two slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.text, 1);
    }
    // views
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public TouchTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TouchTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view under text must be a TextViewFixTouchConsume, or this cast throws during
        // construction.
        super(bindingComponent, root, 0
            , (TextViewFixTouchConsume) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings reports false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

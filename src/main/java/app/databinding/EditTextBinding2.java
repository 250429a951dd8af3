/*
 * Binds a ConstraintLayout root holding an EditText and a TextView, with no variables to bind:
 * construction maps three views and marks the binding dirty, and executeBindings only clears that
 * mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class EditTextBinding2 extends EditTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each put maps a view id to its slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.edit, 1);
        sViewsWithIds.put(R.id.send, 2);
    }
    // views
    private final ConstraintLayout mRoot;

    /**
     * All bits are set at first, so hasPendingBindings stays true until the first executeBindings
     * call clears them.
     */
    private long mDirtyFlags = -1L;

    public EditTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EditTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an EditText and slot 2 a TextView, or these casts throw during
        // construction.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextView) bindings[2]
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

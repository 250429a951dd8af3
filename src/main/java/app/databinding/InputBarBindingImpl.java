/*
 * Binds an input bar whose root is a LinearLayout rather than a ConstraintLayout, with no bound
 * values. EditTextBinding5 receives the EditText from slot 2 and TextViews from slots 3 and 1, all
 * located through sparseIds, while the root stays in this class. The constructor calls
 * invalidateAll(), so one pass is pending, and that pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class InputBarBindingImpl extends EditTextBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    private long dirtyFlags = -1L;
    /**
     * Cast from slot 0, so a root of any other type would throw ClassCastException in the
     * constructor.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public InputBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }

    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // Slot 2, mapped from ResourceIds.D1, is the one cast to EditText; slots 1 and 3 are
        // TextViews.
        sparseIds.put(ResourceIds.ac, 1);
        sparseIds.put(ResourceIds.D1, 2);
        sparseIds.put(ResourceIds.Fb, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used. executeBindings() clears all bits without reading them.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private InputBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0
            , (EditText) objects[2]
            , (TextView) objects[3]
            , (TextView) objects[1]
            );
        this.rootLayout = (LinearLayout) objects[0];
        // Clearing the root's tag is the only tag change, so the views matched by id keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

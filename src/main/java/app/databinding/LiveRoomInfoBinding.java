/*
 * Binds a vertical block of a title, a secondary line, seven grid texts and a footer text, and
 * passes them to the TextGridBinding superclass. The layout has no binding expressions.
 * invalidateAll marks a single dirty bit and requests a rebind, and executeBindings only clears
 * that bit, so hasPendingBindings is true just between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class LiveRoomInfoBinding extends TextGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten id entries cover slots 1 to 10, so mapBindings is called with 11 to also hold the
     * LinearLayout root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.titleText, 1);
        sViewsWithIds.put(app.res.ResourceIds.secondaryText, 2);
        sViewsWithIds.put(app.res.ResourceIds.gridText1, 3);
        sViewsWithIds.put(app.res.ResourceIds.gridText2, 4);
        sViewsWithIds.put(app.res.ResourceIds.gridText3, 5);
        sViewsWithIds.put(app.res.ResourceIds.gridText4, 6);
        sViewsWithIds.put(app.res.ResourceIds.gridText5, 7);
        sViewsWithIds.put(app.res.ResourceIds.gridText6, 8);
        sViewsWithIds.put(app.res.ResourceIds.gridText7, 9);
        sViewsWithIds.put(app.res.ResourceIds.gridFooterText, 10);
    }

    private final LinearLayout mRoot;
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LiveRoomInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the secondary text (slot 2) first, then the title (slot 1), then
        // the footer (slot 10), and only then grid texts 1 to 7 (slots 3 to 9).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // The root was found by its tag, and that tag is cleared once it is stored.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


}

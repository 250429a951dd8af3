/*
 * Binds a settings panel with a title icon, heading, divider, summary row and four switch rows,
 * each switch held inside its own LinearLayout. The views are found through the id map and passed
 * to the SwitchSettingsBinding superclass. The layout binds no values, so the dirty flag only
 * marks whether a rebind is pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LiveRoomSettingsBinding extends SwitchSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen id entries fill slots 1 to 13. Each switch sits in the slot right after its
     * container, for example mainSwitchLayout in slot 6 and mainSwitch in slot 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.titleIcon, 1);
        sViewsWithIds.put(app.res.ResourceIds.headingText, 2);
        sViewsWithIds.put(app.res.ResourceIds.divider, 3);
        sViewsWithIds.put(app.res.ResourceIds.summaryLayout, 4);
        sViewsWithIds.put(app.res.ResourceIds.summaryText, 5);
        sViewsWithIds.put(app.res.ResourceIds.mainSwitchLayout, 6);
        sViewsWithIds.put(app.res.ResourceIds.mainSwitch, 7);
        sViewsWithIds.put(app.res.ResourceIds.firstSwitchLayout, 8);
        sViewsWithIds.put(app.res.ResourceIds.firstSwitch, 9);
        sViewsWithIds.put(app.res.ResourceIds.thirdSwitchLayout, 10);
        sViewsWithIds.put(app.res.ResourceIds.thirdSwitch, 11);
        sViewsWithIds.put(app.res.ResourceIds.secondSwitchLayout, 12);
        sViewsWithIds.put(app.res.ResourceIds.secondSwitch, 13);
    }

    private final ConstraintLayout mRoot;
    /**
     * The constructor's invalidateAll sets this to 1, replacing the initial -1.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LiveRoomSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the icon, then the containers in the order first (slot 8), second
        // (slot 12), third (slot 10), summary (slot 4) and main (slot 6). The switches follow in
        // the same first, second, third, main order, then the divider, the summary text and the
        // heading.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // The root is located by its binding tag, which is cleared after it is stored.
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

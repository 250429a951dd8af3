// Stands in for androidx.databinding.ViewDataBinding of databinding-runtime (not served): the base
// of the binding classes in app.databinding.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout and runs its bindings.
 *
 * <p>A subclass finds its views with {@link #mapBindings}, marks itself dirty and calls
 * {@link #requestRebind()}; the rebind is posted to the main thread, where
 * {@link #executePendingBindings()} runs the subclass's {@link #executeBindings()} if
 * {@link #hasPendingBindings()} says there is work. {@link #setRootTag} stores the binding as the
 * root view's tag, which is how {@link DataBindingUtil#getBinding} finds it again.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /**
     * Root tags read "layout/<name>_<slot>" (or "layout-<qualifiers>/..."); the slot follows the
     * last underscore.
     */
    static final String LAYOUT_TAG_PREFIX = "layout";

    /** Other tagged views read "binding_<slot>". */
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Handed on to the bindings of layouts inflated from this one's ViewStubs. */
    final DataBindingComponent bindingComponent;

    private final View root;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /** True from requestRebind until the posted rebind starts. */
    private boolean pendingRebind;

    /** True while executeBindings runs. */
    private boolean executingBindings;

    /**
     * @param bindingComponent a {@link DataBindingComponent} or null
     * @param localFieldCount number of observed fields; no binding here observes any, so it is unused
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
    }

    /** Applies the dirty parts of the binding to the views. Runs on the main thread. */
    protected abstract void executeBindings();

    /** True while some part of the binding still has to be applied. */
    public abstract boolean hasPendingBindings();

    /** Marks every part of the binding dirty and requests a rebind. */
    public abstract void invalidateAll();

    /**
     * Sets the layout variable with this BR id; false when the layout has no such variable.
     * Bindings with variables override it.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Called when observed field {@code localFieldId} reports a change; true when the binding must
     * be redone. No binding here registers an observed field, so the runtime never calls it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The outermost view of the layout (the first root of a merge layout). */
    @Override
    public View getRoot() {
        return root;
    }

    /** Schedules one rebind on the main thread; further requests before it runs are merged into it. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /**
     * Runs the pending bindings now, on the calling thread. A call made while executeBindings is
     * running does not nest: it requests another rebind instead.
     */
    public void executePendingBindings() {
        if (executingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executingBindings = true;
        try {
            executeBindings();
        } finally {
            executingBindings = false;
        }
    }

    /** Runs the pending bindings of a nested binding (the layout of an inflated ViewStub). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /** Stores this binding as the root's tag. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Stores this binding as the tag of every root of a merge layout. */
    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(this);
        }
    }

    /** The binding stored on this view by setRootTag, or null. */
    static ViewDataBinding getBinding(View view) {
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /** Colour resource resolved through the view's context, for the view's theme. */
    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    /**
     * Walks the tree under {@code root} and returns its views by slot: a view tagged
     * "layout/..._N" (the root) or "binding_N" goes to slot N, an untagged view whose id is a key of
     * {@code viewsWithIds} to that key's slot. The first view found for a slot keeps it. Subtrees
     * that already belong to another binding are skipped. No binding class here declares included
     * layouts ({@code includes} is always null), so an include's views are walked like the others.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, true, bindings, viewsWithIds);
        return bindings;
    }

    /** {@link #mapBindings(DataBindingComponent, View, int, IncludedLayouts, SparseIntArray)} over each root of a merge layout. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapView(root, true, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapView(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) {
            return;
        }
        int slot = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
                slot = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
            } else if (tagString.startsWith(BINDING_TAG_PREFIX)) {
                slot = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
            }
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    /**
     * Layouts included into a binding's layout that have bindings of their own. No binding class
     * here has one: each passes null to mapBindings.
     */
    protected static class IncludedLayouts {
    }
}

/*
 * Binds a layout of a button, a picture, four text views and a recycler list inside a
 * constraint-layout root, and sends button clicks to a listener that can be replaced. The
 * constructor finds the views through mapBindings, passes them to the ButtonRecyclerBinding
 * superclass and calls invalidateAll, which queues executeBindings. On a full invalidation,
 * executeBindings attaches one fixed ClickCallback to the button. Each click then reaches
 * handleClick, which forwards it to the listener that setClickListener stored last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

public class LiveRoomButtonBinding extends ButtonRecyclerBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slot 1 (the button) and slot 0 (the root)
     * have no entry here, so they are located by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.pictureView, 2);
        sViewsWithIds.put(app.res.ResourceIds.ownerText, 3);
        sViewsWithIds.put(app.res.ResourceIds.secondaryText, 4);
        sViewsWithIds.put(app.res.ResourceIds.statusText, 5);
        sViewsWithIds.put(app.res.ResourceIds.listTitleText, 6);
        sViewsWithIds.put(app.res.ResourceIds.recyclerView, 7);
    }

    private final View.OnClickListener mClickListener;
    private final ConstraintLayout mRoot;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2 before any binding pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveRoomButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
        );
        // Clears the button's binding tag, which is only needed while mapBindings is locating it.
        this.button.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Created only once and routed to handleClick, which reads clickListener at click time, so
        // a later setClickListener works without re-attaching.
        this.mClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during the pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The click callback only needs binding on a full invalidation (bit 1)
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(this.mClickListener);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Sets bit 0 and requests a rebind. executeBindings only acts on bit 1, yet the new listener
     * still applies because the click path reads the field directly.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int position, View view) {
        View.OnClickListener handler = this.clickListener;
        boolean handlerNotNull = handler != null;
        if (handlerNotNull) {
            handler.onClick(view);
        }
    }


}

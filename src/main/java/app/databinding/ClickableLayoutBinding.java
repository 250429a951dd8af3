/*
 * Binds a layout with an action button and two text views, and forwards clicks on the button to a
 * listener that can be replaced at any time. The button gets one fixed ClickHandler, built with
 * this binding as its callback. handleClick reads clickListener at the moment of each click, so a
 * new listener needs no re-attach. Pending work is kept as bits in mDirtyFlags, which is read and
 * written only under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import listeners.ClickHandler;

public class ClickableLayoutBinding extends ActionBarBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback;

    /**
     * Stores the listener, sets bit 1 and requests a rebind. executeBindings acts only on bit 2,
     * but the new listener still applies, because handleClick reads clickListener afresh on every
     * click.
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int viewId, View view) {
        // The field is read once into a local, so a concurrent setClickListener(null) between the
        // check and the call cannot cause a NullPointerException. With no listener, a click does
        // nothing.
        View.OnClickListener listener = this.clickListener;
        boolean hasClick = (listener != null);
        if (hasClick) {
            listener.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and resets the bits in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2, and the constructor calls it, so the button's callback is
        // attached on the first pass.
        if ((dirtyFlags & 2L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_text and info_text get slots 2 and 3 of the four-slot array. Slot 0 is the root
        // and slot 1 is the button that mapBindings finds by its binding tag.
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.info_text, 3);
    }

    private ClickableLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[3], (Button) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickHandler(this, 1);
        // Called last, so the first pass, with flags 2, sees mCallback already assigned. It also
        // replaces the constructor's -1.
        invalidateAll();
    }

    public ClickableLayoutBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
}

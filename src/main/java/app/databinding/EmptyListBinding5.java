/*
 * Switches a list screen between an empty-state layout and a RecyclerView according to a loaded
 * flag, and sends clicks on two text views to one shared listener. Each setter stores its value in
 * the superclass field, marks a dirty bit and requests a rebind. executeBindings reads the bits
 * once and applies only the parts whose bits are set. Each click goes through a ClickCallback that
 * calls handleClick with its id, and handleClick forwards the click to whichever listener is
 * current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.EmptyLayout;

import callback.ClickCallback;
import resources.IdValues;

public class EmptyListBinding5 extends LinearListBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private final EmptyLayout mEmptyLayout;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 means loaded changed, bit 2 means clickListener changed, and bit 4 is set by
     * invalidateAll.
     */
    private long mDirtyFlags;

    public EmptyListBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // executeBindings never tests bit 2. The callbacks read clickListener at click time,
            // so a new listener takes effect without being attached again.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int state, View viewArg) {
        // Both ids behave the same: the click is forwarded if a listener is set and dropped
        // otherwise. Any other id does nothing.
        switch (state) {
            case 1:
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = clickListener != null;
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(viewArg);
                }

                return;
            case 2:
                View.OnClickListener clickListener1 = this.clickListener;
                boolean clickListenerJavaLangObjectNull1 = clickListener1 != null;
                if (clickListenerJavaLangObjectNull1) {
                    clickListener1.onClick(viewArg);
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and zeroed under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of having it cleared.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean loaded = this.loaded;
        int emptyVisibility = 0;
        long loadedDirty = dirtyFlags & 5L;
        int listVisibility;
        if (loadedDirty != 0L) {
            if (loadedDirty != 0L) {
                long flagsWithVisibility;
                long extraFlags;
                if (loaded) {
                    flagsWithVisibility = dirtyFlags | 16L;
                    extraFlags = 64L;
                } else {
                    flagsWithVisibility = dirtyFlags | 8L;
                    extraFlags = 32L;
                }

                dirtyFlags = flagsWithVisibility | extraFlags;
            }

            // View.VISIBLE is 0 and View.GONE is 8. When loaded is true, the list gets 0 and the
            // empty layout 8. When it is false, the list gets 8 and the empty layout 0.
            listVisibility = loaded ? 0 : 8;
            if (loaded) {
                emptyVisibility = 8;
            }
        } else {
            listVisibility = 0;
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.mEmptyLayout.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }

        // Listeners are attached only on a full invalidation, which the constructor starts through
        // invalidateAll. Callback 1 goes to textView1 and callback 2 to textView3.
        if ((dirtyFlags & 4L) != 0L) {
            this.textView1.setOnClickListener(this.mCallback1);
            this.textView3.setOnClickListener(this.mCallback2);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private EmptyListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // The empty layout in slot 3 is kept in this class and not in the superclass.
        // sViewsWithIds has no ids for slots 1 to 4, so mapBindings finds those views by their
        // binding tags.
        this.mEmptyLayout = (EmptyLayout) bindings[3];
        this.mEmptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textView1.setTag(null);
        this.textView3.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdValues.hintText, 5);
        sViewsWithIds.put(IdValues.dividerView, 6);
        sViewsWithIds.put(IdValues.footerLayout, 7);
    }
}

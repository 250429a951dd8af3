/*
 * Binds a ConstraintLayout holding a Button, a LinearLayout, a LoadMoreRecyclerView and thirteen
 * TextViews, and forwards Button clicks to a settable listener. The constructor maps seventeen
 * slots, builds one ClickCallback and sets dirty bit 0x2. setClickListener stores the listener,
 * sets bit 0x1, notifies property 2 and requests a rebind. Attaching the callback depends only on
 * bit 0x2, so the callback is wired once and the listener is read in onClick on each click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.callback.ClickCallback;

public class LoadMoreDetailBinding extends DetailBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table starts at slot 2: slot 0 is the root and slot 1 is the button, which has no id
     * entry and is found by its binding tag. Fifteen ids plus those two slots give the size of 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_layout, 2);
        sViewsWithIds.put(R.id.follow_text, 3);
        sViewsWithIds.put(R.id.group_label, 4);
        sViewsWithIds.put(R.id.header_label, 5);
        sViewsWithIds.put(R.id.load_text, 6);
        sViewsWithIds.put(R.id.label_text, 7);
        sViewsWithIds.put(R.id.list_label, 8);
        sViewsWithIds.put(R.id.list_value, 9);
        sViewsWithIds.put(R.id.source_button, 10);
        sViewsWithIds.put(R.id.source_text, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.top_label, 13);
        sViewsWithIds.put(R.id.top_text, 14);
        sViewsWithIds.put(R.id.video_button, 15);
        sViewsWithIds.put(R.id.video_text, 16);
    }
    // views
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public LoadMoreDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LoadMoreDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 1 comes first, then the LinearLayout from slot 2. The TextViews are
        // passed in the parent's order, which skips around the table, so for example slot 12 comes
        // third and slot 3 comes sixth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The button's binding tag is cleared after mapping, leaving its tag free for other use.
        this.button.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // This sets bit 0x2 only, so the first pass attaches the callback.
        invalidateAll();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The field is written before the dirty bit and the rebind request, so onClick sees the
        // new listener even before a binding pass runs.
        this.clickListener = clickListener;
        synchronized(this) {
            // The bit is ORed in so a pending 0x2 is kept. For example, after construction the
            // flags read 0x2, and after this call they read 0x3.
            mDirtyFlags |= 0x1L;
        }
        // This reports a change to property id 2 to any registered property callbacks.
        notifyPropertyChanged(2);
        // When only 0x1 is set, the next pass clears the flags and changes nothing, because
        // executeBindings acts only on 0x2.
        super.requestRebind();
    }


    /**
     * Fired through the callback for source id 1. It uses a local copy of the listener so the null
     * check and the call see the same object.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // A null listener means the click does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 also drops any pending 0x1. This is harmless
                // because 0x1 never triggers view work.
                mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and cleared in one locked step so a flag set while the
            // pass runs is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click callback is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // The same callback instance is set again on every full rebind.
            this.button.setOnClickListener(mCallback);
        }
    }
}

/*
 * Binds a layout with several top-level views, given as a View array, to ButtonGuidelineBinding,
 * and routes clicks on its action button and title view to one clickListener. invalidateAll sets
 * dirty bit 2, which makes executeBindings attach two ClickCallback listeners. setClickListener
 * stores the listener and sets bit 1, which attaches nothing. handleClick reads clickListener when
 * a click arrives, so the new listener is used anyway.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.facebook.drawee.view.SimpleDraweeView;

public class ClickableButtonsBinding extends ButtonGuidelineBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;

    public ClickableButtonsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View[] array) {
        // With no id table, the five views are found by their binding tags across all the roots,
        // and array[0] is passed to the superclass as the root.
        this(bindingComponent, array, ViewDataBinding.mapBindings(bindingComponent, array, 5, ClickableButtonsBinding.sIncludes, ClickableButtonsBinding.sViewsWithIds));
    }

    private ClickableButtonsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View[] array, final Object[] array2) {
        super(bindingComponent, array[0], 0, (Button) array2[3], (TextView) array2[4], (Guideline) array2[0], (SimpleDraweeView) array2[1], (TextView) array2[2]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.guideline.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        // Tags every root view in the array with this binding, after the per-view tags above were
        // cleared.
        this.setRootTag(array);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void handleClick(final int n, final View view) {
        final boolean b2 = false;
        final boolean b3 = false;
        // Ids 1 and 2 are the ones given to mCallback1 (action button) and mCallback2 (title
        // view). Both forward the clicked view to the same listener. A null listener, or any other
        // id, drops the click.
        switch (n) {
            case 2: {
                boolean b4 = b2;
                if (this.clickListener != null) {
                    b4 = true;
                }
                if (b4) {
                    this.clickListener.onClick(view);
                    break;
                }
                break;
            }
            case 1: {
                boolean b5 = b3;
                if (this.clickListener != null) {
                    b5 = true;
                }
                if (b5) {
                    this.clickListener.onClick(view);
                    break;
                }
                break;
            }
        }
    }


	@Override
    protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Only bit 2, set by invalidateAll, attaches the listeners.
		if ((mDirtyFlags & 2L) != 0L) {
			actionButton.setOnClickListener(this.mCallback1);
			titleView.setOnClickListener(this.mCallback2);
		}
	}

	@Override
    public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
    public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setClickListener(final View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of property id 2 are told of the change, then a rebind is requested. It finds
        // only bit 1 set and attaches nothing, because the existing callbacks already read the new
        // clickListener.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
}

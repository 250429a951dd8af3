/*
 * Binds a form layout to RadioGroupBindingBase. The layout has an image, a radio group of two
 * buttons, a text input and an action Button, and clicks on the image and the button go to the
 * superclass's clickListener. invalidateAll sets dirty bit 2, which makes executeBindings attach
 * two ClickCallback listeners. handleClick reads clickListener when a click arrives, and does
 * nothing if it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

public class RadioGroupBinding2 extends RadioGroupBindingBase implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        // The id table starts at slot 3. Slots 1 and 2, the image and the action button, are not
        // looked up by id; they come from their binding tags, which the constructor clears.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(Resources2.IdValues.radioGroup, 3);
        RadioGroupBinding2.sViewsWithIds.put(Resources2.IdValues.radioButton1, 4);
        RadioGroupBinding2.sViewsWithIds.put(Resources2.IdValues.radioButton2, 5);
        RadioGroupBinding2.sViewsWithIds.put(Resources2.IdValues.inputEdit, 6);
    }

    public RadioGroupBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Seven slots: the root at 0, the tagged image and button at 1 and 2, and the four ids at
        // 3 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, RadioGroupBinding2.sIncludes, RadioGroupBinding2.sViewsWithIds));
    }

    private RadioGroupBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (EditText) array[6], (ImageView) array[1], (RadioButton) array[5], (RadioGroup) array[3], (RadioButton) array[4], (Button) array[2]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.mRoot = (ConstraintLayout) array[0];
        this.mRoot.setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(view);
        // The callback ids 1 and 2 are what handleClick switches on: 1 for the image and 2 for the
        // action button. Both cases forward to the same listener.
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void handleClick(final int n, final View view) {
        final boolean b2 = false;
        final boolean b3 = false;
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
		// Listeners are attached only when bit 2 is set, which here means after invalidateAll. The
		// -1 start value is replaced by 2 in the constructor.
		if ((mDirtyFlags & 2L) != 0L) {
			imageView.setOnClickListener(this.mCallback1);
			actionButton.setOnClickListener(this.mCallback2);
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
}

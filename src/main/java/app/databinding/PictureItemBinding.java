/*
 * Binds a picture item. mapBindings fills five slots: slot 1 is the tagged title text, slots 2–4
 * are found by id, and slot 0 is the root kept here. One ClickCallback with id 1 goes on the title
 * text. handleClick ignores its id and passes the view to clickHandler. invalidateAll sets dirty
 * bit 2, which makes executeBindings attach that listener. setClickHandler sets only bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import com.evleto.live.component.view.PictureView;
import resources.IdValues;

public class PictureItemBinding extends GiftPanelBinding2 implements ClickCallback.ClickHandler {

    private static final IncludedLayouts includes = null;

    /**
     * Slot 2 is the first picture, 3 the image and 4 the second picture.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    /**
     * The title's listener, a ClickCallback with id 1.
     */
    private final View.OnClickListener callback;

    /**
     * Bit 1 marks a new handler and bit 2 marks that the listener must be attached. It is guarded
     * by this object's lock.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds.put(IdValues.iv_first_picture, 2);
        sViewsWithIds.put(IdValues.iv_image, 3);
        sViewsWithIds.put(IdValues.iv_second_picture, 4);
    }

    public PictureItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, sViewsWithIds));
    }

    @Override
    public void setClickHandler(View.OnClickListener onClickListener) {
        // Stores the handler, sets bit 1, announces property id 2 and schedules a rebind. Clicks
        // pick up the new handler because handleClick reads the field at click time.
        this.clickHandler = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // callback.ClickCallback.ClickHandler
    public final void handleClick(int i, View view) {
        View.OnClickListener onClickListener = this.clickHandler;
        // The ternary is just a null check: 1 when a handler exists, 0 otherwise.
        if ((onClickListener != null ? 1 : 0) != 0) {
            onClickListener.onClick(view);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached after construction or a
        // full invalidation.
        if ((j & 2) != 0) {
            this.titleText.setOnClickListener(this.callback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 2, which replaces any pending bit 1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private PictureItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order follows the superclass: the image from slot 3 comes first and the title
        // from slot 1 comes last.
        super(bindingComponent, view, 0, (ImageView) objArr[3], (PictureView) objArr[2], (PictureView) objArr[4], (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // The binding tag that located the title is cleared after mapping.
        this.titleText.setTag(null);
        setRootTag(view);
        // Id 1 is the value handleClick receives for this listener.
        this.callback = new ClickCallback(this, 1);
        invalidateAll();
    }
}

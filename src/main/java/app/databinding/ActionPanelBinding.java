/*
 * Binds a card-shaped panel layout. mapBindings collects fourteen views from the inflated tree
 * into an array; the private constructor passes thirteen of them to the DialogButtonsBinding
 * fields and keeps the root card itself. Seven views get ClickCallback listeners whose ids lead
 * into handleClick, which passes the clicked view on to the single clickHandler listener.
 * dirtyFlags, guarded by this object's lock, ties the calls together. invalidateAll sets bit 2.
 * setClickHandler sets only bit 1. executeBindings reads and clears the flags, and attaches the
 * listeners only when bit 2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import com.evleto.live.component.view.PictureView;
import com.google.android.material.button.MaterialButton;
import resources.IdValues;

/**
 * Serves as both the view holder and the ClickHandler that its own ClickCallback listeners report
 * to.
 */
public class ActionPanelBinding extends DialogButtonsBinding implements ClickCallback.ClickHandler {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final IncludedLayouts includes = null;

    /**
     * Maps a layout view id to its slot in the array that mapBindings fills. Slots 8–13 are found
     * this way; the lower slots are views carrying binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Slot 0, the root of the layout, kept here because the superclass has no field for it.
     */
    private final CardView cardView;

    /**
     * Each listener below is a ClickCallback built with this binding and an id from 1 to 7 that
     * matches a case of handleClick; the constructor shows which view receives which listener.
     */
    private final View.OnClickListener addClick;

    private final View.OnClickListener backClick;

    private final View.OnClickListener followClick;

    private final View.OnClickListener cancelClick;

    private final View.OnClickListener sendClick;

    private final View.OnClickListener inputClick;

    private final View.OnClickListener primaryClick;

    /**
     * Bit 1 marks a new click handler and bit 2 marks that listeners must be attached. It is read
     * and written only under this object's lock, because setters may run on another thread than
     * executeBindings.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds.put(IdValues.group_first, 8);
        sViewsWithIds.put(IdValues.et_input, 9);
        sViewsWithIds.put(IdValues.group_second, 10);
        sViewsWithIds.put(IdValues.iv_avatar, 11);
        sViewsWithIds.put(IdValues.tv_title, 12);
        sViewsWithIds.put(IdValues.group_third, 13);
    }

    public ActionPanelBinding(DataBindingComponent bindingComponent, View view) {
        // 14 is the slot count, indices 0–13, which the private constructor indexes into.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, sViewsWithIds));
    }

    @Override
    public void setClickHandler(View.OnClickListener onClickListener) {
        // Stores the handler, sets bit 1, announces property id 2 and schedules a rebind.
        // executeBindings acts only on bit 2, so this does not re-attach listeners. A new handler
        // still takes effect because handleClick reads the field at click time.
        this.clickHandler = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int i, View view) {
        boolean z = false;
        switch (i) {
            case 1:
                // The field is copied to a local once, so the null check and the call use the same
                // reference even if setClickHandler runs meanwhile.
                View.OnClickListener onClickListener = this.clickHandler;
                if (onClickListener != null) {
                    z = true;
                }
                if (z) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 2:
                View.OnClickListener onClickListener2 = this.clickHandler;
                if (onClickListener2 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener2.onClick(view);
                    return;
                }
                return;
            case 3:
                View.OnClickListener onClickListener3 = this.clickHandler;
                if (onClickListener3 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener3.onClick(view);
                    return;
                }
                return;
            case 4:
                View.OnClickListener onClickListener4 = this.clickHandler;
                if (onClickListener4 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener4.onClick(view);
                    return;
                }
                return;
            case 5:
                View.OnClickListener onClickListener5 = this.clickHandler;
                if (onClickListener5 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener5.onClick(view);
                    return;
                }
                return;
            case 6:
                View.OnClickListener onClickListener6 = this.clickHandler;
                if (onClickListener6 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener6.onClick(view);
                    return;
                }
                return;
            case 7:
                View.OnClickListener onClickListener7 = this.clickHandler;
                if (onClickListener7 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener7.onClick(view);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll, so listeners are attached on the first pass after
        // construction and after any full invalidation.
        if ((j & 2) != 0) {
            this.primaryButton.setOnClickListener(this.primaryClick);
            this.firstButton.setOnClickListener(this.inputClick);
            this.secondButton.setOnClickListener(this.sendClick);
            this.thirdButton.setOnClickListener(this.cancelClick);
            this.actionButton.setOnClickListener(this.followClick);
            this.iconImage.setOnClickListener(this.backClick);
            this.descriptionText.setOnClickListener(this.addClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 2 rather than OR-ing it in, which drops a pending bit 1. That is
            // harmless here, since no step reads bit 1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ActionPanelBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 1–7 are the tagged views and slots 8–13 the views found by id. Example: objArr[7]
        // becomes primaryButton and objArr[1] becomes iconImage.
        super(bindingComponent, view, 0, (MaterialButton) objArr[7], (Button) objArr[5], (Button) objArr[6], (Button) objArr[3], (MaterialButton) objArr[4], (EditText) objArr[9], (Group) objArr[8], (Group) objArr[10], (Group) objArr[13], (ImageView) objArr[1], (PictureView) objArr[11], (TextView) objArr[12], (TextView) objArr[2]);
        // Starts with every bit set; invalidateAll at the end narrows this to 2.
        this.dirtyFlags = -1L;
        // The binding tags that located these views are cleared once the views are mapped.
        this.primaryButton.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.cardView = (CardView) objArr[0];
        this.cardView.setTag(null);
        this.descriptionText.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(view);
        // Pairs listeners with ids: addClick 2, backClick 1, followClick 4, cancelClick 3,
        // sendClick 6, inputClick 5, primaryClick 7. These are the ids handleClick switches on.
        this.addClick = new ClickCallback(this, 2);
        this.backClick = new ClickCallback(this, 1);
        this.followClick = new ClickCallback(this, 4);
        this.cancelClick = new ClickCallback(this, 3);
        this.sendClick = new ClickCallback(this, 6);
        this.inputClick = new ClickCallback(this, 5);
        this.primaryClick = new ClickCallback(this, 7);
        // Schedules the first executeBindings pass, which attaches all seven listeners.
        invalidateAll();
    }
}

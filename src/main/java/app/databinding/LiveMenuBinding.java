/*
 * Concrete binding for a live room menu. It maps the root into 19 view slots, hands 15 of them to
 * DetailInfoBinding and keeps four itself, then wires 13 clickable views to callbacks. Each
 * callback is built with this binding as handler and a number from 1 to 13, and onViewClick
 * forwards every one of those numbers to the current click listener. The selected flag drives
 * visibility: seven views are shown when selected and hidden otherwise. Setters mark dirty bits
 * and request a rebind, and executeBindings applies listeners only on a full rebind, and
 * visibility whenever selection or a full rebind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.GridLayout;

/**
 * Implementing the click handler interface lets this binding be passed as the handler to each
 * ClickCallback built in the constructor.
 */
public class LiveMenuBinding extends DetailInfoBinding implements CallbackHolder.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the label and line views are found by id, at slots 17 and 18. mapBindings fills
        // slots 0 to 16 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(Resources2.IdValues.liveMenuLabel, 17);
        sViewsWithIds.put(Resources2.IdValues.liveMenuLine, 18);
    }

    // views
    private final GridLayout gridLayout;
    private final LinearLayout rootLayout5;
    private final View dividerView;
    private final TextView statusText;
    // click callbacks
    private final View.OnClickListener shareListener;
    private final View.OnClickListener giftListener;
    private final View.OnClickListener chatListener;
    private final View.OnClickListener micListener;
    private final View.OnClickListener timeListener;
    private final View.OnClickListener rankListener;
    private final View.OnClickListener followListener;
    private final View.OnClickListener reportListener;
    private final View.OnClickListener kickListener;
    private final View.OnClickListener cameraListener;
    private final View.OnClickListener muteListener;
    private final View.OnClickListener settingsListener;
    private final View.OnClickListener likeListener;
    // 0x1: click listener, 0x2: selected, 0x4: full rebind
    private long dirtyFlags = -1L;

    public LiveMenuBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 19, sIncludes, sViewsWithIds));
    }

    private LiveMenuBinding(androidx.databinding.DataBindingComponent component, View root, Object[] os) {
        // Slots are cast and passed in the superclass parameter order, not slot order. For
        // example, slot 10, the ConstraintLayout, comes first.
        super(component, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) os[10]
                , (android.widget.TextView) os[7]
                , (android.widget.TextView) os[9]
                , (android.widget.TextView) os[8]
                , (android.widget.TextView) os[15]
                , (android.widget.TextView) os[16]
                , (android.widget.TextView) os[12]
                , (android.widget.TextView) os[5]
                , (android.widget.TextView) os[3]
                , (android.widget.TextView) os[4]
                , (android.widget.TextView) os[14]
                , (android.widget.TextView) os[11]
                , (android.widget.TextView) os[13]
                , (android.widget.TextView) os[17]
                , (View) os[18]
        );
        // Tags are cleared on every view this binding drives, and setRootTag then stores the
        // binding on the root.
        this.rootLayout.setTag(null);

        this.rootLayout5 = (android.widget.LinearLayout) os[0];
        this.rootLayout5.setTag(null);

        this.statusText = (android.widget.TextView) os[1];
        this.statusText.setTag(null);

        this.gridLayout = (com.evleto.live.component.view.GridLayout) os[2];
        this.gridLayout.setTag(null);

        this.dividerView = (View) os[6];
        this.dividerView.setTag(null);

        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.followButton.setTag(null);
        this.likeButton.setTag(null);
        this.reportButton.setTag(null);
        this.giftButton.setTag(null);
        this.chatButton.setTag(null);
        this.muteButton.setTag(null);
        this.cameraButton.setTag(null);
        this.settingsButton.setTag(null);
        setRootTag(root);

        // Each callback gets a distinct number from 1 to 13, the same range onViewClick handles.
        // onViewClick ignores any id outside that range.
        timeListener = new CallbackHolder.ClickCallback(this, 5);
        shareListener = new CallbackHolder.ClickCallback(this, 7);
        followListener = new CallbackHolder.ClickCallback(this, 13);
        giftListener = new CallbackHolder.ClickCallback(this, 1);
        reportListener = new CallbackHolder.ClickCallback(this, 3);
        likeListener = new CallbackHolder.ClickCallback(this, 9);
        muteListener = new CallbackHolder.ClickCallback(this, 11);
        micListener = new CallbackHolder.ClickCallback(this, 6);
        cameraListener = new CallbackHolder.ClickCallback(this, 8);
        chatListener = new CallbackHolder.ClickCallback(this, 2);
        kickListener = new CallbackHolder.ClickCallback(this, 12);
        rankListener = new CallbackHolder.ClickCallback(this, 4);
        settingsListener = new CallbackHolder.ClickCallback(this, 10);

        // Sets the full-rebind bit, so the first executeBindings attaches all listeners and
        // applies the initial visibility.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the lock is taken. Every callback reads it at click time
        // through onViewClick, so a later click already reaches the new listener without any
        // rebind.
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 alone triggers neither branch in executeBindings: listeners are attached
            // only on 0x4, and visibility needs 0x2 or 0x4.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Bit 0x2 makes the next executeBindings recompute visibility from this value without
        // reattaching the listeners.
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setter that runs during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // selected is read once after the snapshot, so all seven views get their visibility from
        // the same value.
        boolean selectedValue = selected;

        int selectedVisibilty = 0;
        // The mask 0x6 covers both a selection change and a full rebind. After construction the
        // flags are 0x4, and 0x4 & 0x6 = 0x4, so with selected false the views get 8. After
        // setSelected(true) the flags are 0x2, which gives 0.
        long selectedLong = dirtyFlags & 0x6L;
        if (selectedLong != 0) {
            if (selectedLong != 0) {
                dirtyFlags |= selectedValue ? 0x10L : 0x8L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            selectedVisibilty = selectedValue ? 0 : 8;
        }

        // Only a full rebind attaches listeners, and since the listener objects never change, one
        // attachment is enough.
        if ((0x4L & dirtyFlags) != 0) {
            rootLayout.setOnClickListener(shareListener);
            nameText.setOnClickListener(rankListener);
            priceText.setOnClickListener(micListener);
            this.timeText.setOnClickListener(timeListener);
            countText.setOnClickListener(kickListener);
            followButton.setOnClickListener(followListener);
            likeButton.setOnClickListener(likeListener);
            reportButton.setOnClickListener(reportListener);
            giftButton.setOnClickListener(giftListener);
            chatButton.setOnClickListener(chatListener);
            muteButton.setOnClickListener(muteListener);
            cameraButton.setOnClickListener(cameraListener);
            settingsButton.setOnClickListener(settingsListener);
        }
        // This uses the same mask as the computation above, so selectedVisibilty is applied only
        // when it was actually computed.
        if ((dirtyFlags & 0x6L) != 0) {
            rootLayout.setVisibility(selectedVisibilty);
            statusText.setVisibility(selectedVisibilty);
            gridLayout.setVisibility(selectedVisibilty);
            dividerView.setVisibility(selectedVisibilty);
            priceText.setVisibility(selectedVisibilty);
            this.timeText.setVisibility(selectedVisibilty);
            likeButton.setVisibility(selectedVisibilty);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Every case from 1 to 13 does the same thing: it passes the clicked view to clickListener
        // if one is set. With no listener the click is dropped, and any other id falls through
        // with no effect.
        switch (sourceId) {
            case 1:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 2:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 3:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 4:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 5:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 6:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 7:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 8:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 9:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 10:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 11:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 12:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 13:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is waiting for executeBindings, including 0x1 alone from
        // setClickListener.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any other pending bits are replaced by the full rebind,
            // which already covers them.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}

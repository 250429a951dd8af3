/*
 * Binds a header layout to three variables: a click listener, an auto-play flag and a current page
 * number. Together they drive click handling, button visibility and a VIP level image. Each setter
 * stores its value, sets its own bit in mDirtyFlags, notifies the property id and requests a
 * rebind. executeBindings() then takes and clears the bits under the lock and updates only the
 * views whose mask matches. Clicks on six views go through ClickCallback objects into
 * handleClick(), which reads the current click listener at click time. invalidateAll() sets the
 * bit that every block accepts, and the constructor calls it last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import callback.ClickCallback;

public class HomeTabBinding extends HomeBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 23 come from view ids. mapBindings() locates slots 0 to 7 by binding tags, which
     * the constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Resources2.IdValues.stickyLayout, 8);
        sViewsWithIds.put(Resources2.IdValues.banner, 9);
        sViewsWithIds.put(Resources2.IdValues.backgroundPicture, 10);
        sViewsWithIds.put(Resources2.IdValues.nameText, 11);
        sViewsWithIds.put(Resources2.IdValues.ageSexLayout, 12);
        sViewsWithIds.put(Resources2.IdValues.profileBarrier, 13);
        sViewsWithIds.put(Resources2.IdValues.beautyView, 14);
        sViewsWithIds.put(Resources2.IdValues.infoText, 15);
        sViewsWithIds.put(Resources2.IdValues.profileLevelLayout, 16);
        sViewsWithIds.put(Resources2.IdValues.likeText, 17);
        sViewsWithIds.put(Resources2.IdValues.visitText, 18);
        sViewsWithIds.put(Resources2.IdValues.fansText, 19);
        sViewsWithIds.put(Resources2.IdValues.followText, 20);
        sViewsWithIds.put(Resources2.IdValues.tabIndicator, 21);
        sViewsWithIds.put(Resources2.IdValues.viewPager, 22);
        sViewsWithIds.put(Resources2.IdValues.tabContainer, 23);
    }
    private final FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;

    public HomeTabBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots hold indices 0 to 23, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HomeTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 12
        // comes first and slot 7 is the seventh argument. Any change must keep type and position
        // matched.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AgeSexLayout) bindings[12]
            , (com.youth.banner.Banner) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.evleto.live.component.view.BeautyView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[16]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.evleto.live.component.view.VipImageView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.evleto.live.component.view.PictureView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.evleto.live.component.view.PictureView) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[21]
            , (com.evleto.live.base.view.StickyLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            );
        // Clears the binding tags on the seven views that executeBindings() updates; mboundView0
        // gets the same treatment below.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pictureOne.setTag(null);
        this.pictureTwo.setTag(null);
        this.actionText.setTag(null);
        this.vipImage.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 6);
        mCallback2 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 4);
        mCallback3 = new ClickCallback(this, 3);
        mCallback5 = new ClickCallback(this, 5);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // No block in executeBindings() tests bit 0x4. The callbacks read this field when a click
        // happens, so a new listener takes effect on the next click without rewiring.
        this.clickListener = clickListener;
        synchronized(this) {
            // Dirty bits are 0x1 for currentPage, 0x2 for autoPlay, 0x4 for clickListener and 0x8
            // for the full rebind from invalidateAll().
            mDirtyFlags |= 0x4L;
        }
        // Ids 2, 8 and 13 in these setters are the same ids setVariable() routes to them.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // every callback id forwards the click to the bound click listener
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Each case copies the field into a local before the null check, so the listener that was
        // tested is the one that gets called. With no listener set the click is dropped, and an id
        // outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter running during this pass
            // marks a fresh rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local variables
        int currentPage = this.currentPage;
        boolean autoPlay = this.autoPlay;
        int autoPlayButtonOneVISIBLEButtonOneGONEButtonOneGONEButtonOneVISIBLE = 0;
        int autoPlayButtonTwoVISIBLEButtonTwoGONEButtonTwoGONEButtonTwoVISIBLE = 0;

        // Mask 0xa matches a change of autoPlay (0x2) or the full pass (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // if autoPlay == true
                if (autoPlay) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                // autoPlay == false
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }

            // Example: autoPlay true gives buttonOne VISIBLE and the other two GONE, and false
            // gives buttonOne GONE with buttonTwo and buttonThree VISIBLE.
            autoPlayButtonOneVISIBLEButtonOneGONEButtonOneGONEButtonOneVISIBLE = ((autoPlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            autoPlayButtonTwoVISIBLEButtonTwoGONEButtonTwoGONEButtonTwoVISIBLE = ((autoPlay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full pass, since the callback objects never change. The
        // mapping is buttonOne 6, buttonTwo 5, buttonThree 4, pictureOne 3, pictureTwo 1,
        // actionText 2.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonOne.setOnClickListener(mCallback6);
            this.buttonTwo.setOnClickListener(mCallback5);
            this.buttonThree.setOnClickListener(mCallback4);
            this.pictureOne.setOnClickListener(mCallback3);
            this.pictureTwo.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.buttonOne.setVisibility(autoPlayButtonOneVISIBLEButtonOneGONEButtonOneGONEButtonOneVISIBLE);
            this.buttonTwo.setVisibility(autoPlayButtonTwoVISIBLEButtonTwoGONEButtonTwoGONEButtonTwoVISIBLE);
            // buttonThree takes the value computed for buttonTwo, so the two always share
            // visibility.
            this.buttonThree.setVisibility(autoPlayButtonTwoVISIBLEButtonTwoGONEButtonTwoGONEButtonTwoVISIBLE);
        }
        // Mask 0x9 matches a change of currentPage (0x1) or the full pass (0x8). Either one
        // reapplies the VIP level for vipImage.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setVipLevel(this.vipImage, currentPage);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from setClickListener().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 runs every block in executeBindings(): the listener wiring, the visibilities (mask 0xa) and
            // the vip level (mask 0x9).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than 2, 8 and 13 so the caller knows the variable is not
        // here. A null for 8 or 13 throws when unboxed, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setAutoPlay((Boolean) variable);
        }
        else if (13 == variableId) {
            setCurrentPage((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there are no cases and nothing here ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a profile layout held in a scroll view. It sends clicks from twelve views to one shared
 * click listener and hides one text while loading. The constructors map the tree into twenty-five
 * slots, pass the named views up to the parent class, clear their binding tags and build twelve
 * indexed click callbacks. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits, sets the loading visibility and, on a full
 * refresh, attaches the callbacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProfileDetailBinding extends ProfileGridBinding implements CallbackHolder.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Ids map to slots 13 to 24. Slots 0 to 12 are not listed here; those are the views whose
        // tags the constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Resources2.IdValues.profileTextSeven, 13);
        sViewsWithIds.put(Resources2.IdValues.profileTextEight, 14);
        sViewsWithIds.put(Resources2.IdValues.profileList, 15);
        sViewsWithIds.put(Resources2.IdValues.profileTextSix, 16);
        sViewsWithIds.put(Resources2.IdValues.profileTextOne, 17);
        sViewsWithIds.put(Resources2.IdValues.profileViewOne, 18);
        sViewsWithIds.put(Resources2.IdValues.profileTextThirteen, 19);
        sViewsWithIds.put(Resources2.IdValues.profileTextTwo, 20);
        sViewsWithIds.put(Resources2.IdValues.profileTextThree, 21);
        sViewsWithIds.put(Resources2.IdValues.profileTextTwelve, 22);
        sViewsWithIds.put(Resources2.IdValues.profileViewTwo, 23);
        sViewsWithIds.put(Resources2.IdValues.profileTextFive, 24);
    }

    /**
     * Every bit starts set, and invalidateAll in the constructor narrows this to 0x8. The bits are
     * 0x2 for loading, 0x4 for clickListener and 0x8 for a full refresh.
     */
    private long dirtyFlags = -1L;

    public ProfileDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ProfileDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The content layout comes
        // from slot 1, the six pictures from slots 11, 10, 9, 7, 6 and 5, and the last view from
        // slot 2.
        super(bindingComponent, root, (0)
            , (androidx.constraintlayout.widget.ConstraintLayout)bindings[1]
            , (com.evleto.live.component.view.PictureView)bindings[11]
            , (com.evleto.live.component.view.PictureView)bindings[10]
            , (com.evleto.live.component.view.PictureView)bindings[9]
            , (com.evleto.live.component.view.PictureView)bindings[7]
            , (com.evleto.live.component.view.PictureView)bindings[6]
            , (com.evleto.live.component.view.PictureView)bindings[5]
            , (android.view.View)bindings[18]
            , (android.view.View)bindings[23]
            , (androidx.recyclerview.widget.RecyclerView)bindings[15]
            , (android.widget.TextView)bindings[17]
            , (android.widget.TextView)bindings[20]
            , (android.widget.TextView)bindings[21]
            , (android.widget.TextView)bindings[12]
            , (android.widget.TextView)bindings[24]
            , (android.widget.TextView)bindings[16]
            , (android.widget.TextView)bindings[13]
            , (android.widget.TextView)bindings[14]
            , (android.widget.TextView)bindings[8]
            , (android.widget.TextView)bindings[4]
            , (android.widget.TextView)bindings[3]
            , (android.widget.TextView)bindings[22]
            , (android.widget.TextView)bindings[19]
            , (android.view.View)bindings[2]
            );
        // All of slots 0 to 12 are cleared. They are the content layout from slot 1, six pictures
        // from slots 5 to 11, textFour from 12, textNine from 8, textTen from 4, textEleven from
        // 3, viewThree from 2 and the scroll-view root from 0.
        this.contentLayout.setTag(null);
        this.pictureOne.setTag(null);
        this.pictureTwo.setTag(null);
        this.pictureThree.setTag(null);
        this.pictureFour.setTag(null);
        this.pictureFive.setTag(null);
        this.pictureSix.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textFour.setTag(null);
        this.textNine.setTag(null);
        this.textTen.setTag(null);
        this.textEleven.setTag(null);
        this.viewThree.setTag(null);
        setRootTag(root);
        // Each callback carries its own index, 1 to 12, which comes back as the index argument of
        // onViewClick. The callbacks are attached to views in executeBindings.
        this.mCallback8 = new CallbackHolder.ClickCallback(this, 8);
        this.mCallback4 = new CallbackHolder.ClickCallback(this, 4);
        this.mCallback6 = new CallbackHolder.ClickCallback(this, 6);
        this.mCallback10 = new CallbackHolder.ClickCallback(this, 10);
        this.mCallback2 = new CallbackHolder.ClickCallback(this, 2);
        this.mCallback12 = new CallbackHolder.ClickCallback(this, 12);
        this.mCallback7 = new CallbackHolder.ClickCallback(this, 7);
        this.mCallback9 = new CallbackHolder.ClickCallback(this, 9);
        this.mCallback3 = new CallbackHolder.ClickCallback(this, 3);
        this.mCallback5 = new CallbackHolder.ClickCallback(this, 5);
        this.mCallback11 = new CallbackHolder.ClickCallback(this, 11);
        this.mCallback1 = new CallbackHolder.ClickCallback(this, 1);
        // Sets only the full-refresh bit, so the first pass attaches all twelve callbacks and also
        // sets the loading visibility.
        invalidateAll();
    }

    /**
     * The scroll-view root from slot 0. It is kept here because it is not among the views passed
     * to the parent.
     */
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Callback 回调
    @Override
    public final void onViewClick(int index, View view) {
        // All twelve cases act alike. Each reads clickListener at click time and calls it with the
        // clicked view, or does nothing while it is null. An index outside 1 to 12 matches no case
        // and is ignored. For example, a tap on textFour reaches case 12 through mCallback12 and
        // calls clickListener.onClick(textFour), so the listener tells views apart by the view it
        // receives.
        switch (index) {
            case 1: {
                boolean clickListenerNotNull = false;
                // The listener is read into a local once, so the null check and the call see the
                // same listener even if setClickListener runs between them.
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 6: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 7: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 8: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 9: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 10: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 11: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 12: {
                boolean clickListenerNotNull = false;
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(view);
                }
                break;
            }
        }
    }


    /**
     * Sets the variable clickListener to the given {@param value}.
     * @param value  Value to which clickListener will be set.
     */
    @Override
    public void setClickListener(View.OnClickListener value) {
        // No executeBindings branch tests bit 0x4. The new listener takes effect on the next click
        // because onViewClick reads this field each time, and the callbacks already attached stay
        // in place.
        this.clickListener = value;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(2);

        super.requestRebind();
    }

    /**
     * Sets the variable loading to the given {@param value}.
     * @param value  Value to which loading will be set.
     */
    @Override
    public void setLoading(boolean value) {
        // Bit 0x2 falls inside the 0xa mask, so the next pass recomputes textNine's visibility.
        this.loading = value;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(3);

        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits a setter sets during this pass are kept
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        int mboundView1HideAndroidViewViewGONELoading0 = 0;
        //读局部变量,此处是根据变量标记来动态刷新UI控件的
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa is 0x8 | 0x2, meaning a full refresh or a loading change. For example,
            // setLoading(true) leaves the flags at 0x2; 0x2 & 0xa is nonzero, so textNine becomes
            // GONE. setLoading(false) makes it VISIBLE.
            mboundView1HideAndroidViewViewGONELoading0 = ((loading)) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            //set to view
            this.textNine.setVisibility(mboundView1HideAndroidViewViewGONELoading0);
        }
        // Only the full-refresh bit attaches the callbacks, so this runs on the first pass and
        // after invalidateAll, not on loading or listener changes. Pairings: pictures one to six
        // take 11, 10, 9, 7, 6 and 5, textFour takes 12, textNine 8, textTen 4, textEleven 3, the
        // content layout 1 and viewThree 2.
        if ((dirtyFlags & 0x8L) != 0) {
            //set to view
            this.pictureOne.setOnClickListener(mCallback11);
            this.pictureTwo.setOnClickListener(mCallback10);
            this.pictureThree.setOnClickListener(mCallback9);
            this.pictureFour.setOnClickListener(mCallback7);
            this.pictureFive.setOnClickListener(mCallback6);
            this.pictureSix.setOnClickListener(mCallback5);
            this.textFour.setOnClickListener(mCallback12);
            // textNine gets a click callback here and its visibility from loading above. A GONE
            // view receives no taps, so clicks on it stop while loading.
            this.textNine.setOnClickListener(mCallback8);
            this.textTen.setOnClickListener(mCallback4);
            this.textEleven.setOnClickListener(mCallback3);
            this.contentLayout.setOnClickListener(mCallback1);
            this.viewThree.setOnClickListener(mCallback2);
        }
    }
    //外部变量是否更新
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including right after construction until the first
        // pass clears the full-refresh bit.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the bits rather than ORing them, so pending loading or listener bits
            // are dropped. The full-refresh bit still drives the loading branch, so the visibility
            // is recomputed anyway.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Final listener objects built once in the constructor. Each one forwards to onViewClick with
     * its own index, and the number in the field name matches that index.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback1;

}

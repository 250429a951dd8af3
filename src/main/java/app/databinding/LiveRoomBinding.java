/*
 * Binds a live-room layout of 56 views: it locates them by tag and id, hands them to LiveRoomBase,
 * wires 19 clickable views to ClickCallback listeners and flushes any inflated ViewStub bindings
 * on each pass. onClick receives a source id from 1 to 19 and forwards the clicked view unchanged
 * to the single clickListener set through setClickListener. mDirtyFlags is the shared state,
 * guarded by synchronized(this). invalidateAll sets bit 0x2, which makes executeBindings attach
 * the listeners. setClickListener sets bit 0x1, which only schedules a pass. The constructor must
 * create the listeners before it calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickCallback;

import com.evleto.live.component.view.AuthScrollLayout;
import com.evleto.live.component.view.CircleConstraintLayout;
import com.evleto.live.component.view.FavorLayout;
import com.evleto.live.component.view.GiftControlLayout;
import com.evleto.live.component.view.PhotoView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.RocketImageView;
import com.evleto.live.component.view.VipEnterController;

public class LiveRoomBinding extends LiveRoomBase implements ClickCallback.ClickHandler {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static id-to-slot map shared by every instance and filled once in the static block;
     * mapBindings looks up each view's id in it to choose that view's slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to indices 20 to 55 only; indices 0 to 19 are not in this map. Indices 22, 37,
        // 38, 39, 49, 50 and 55 are ViewStubs and are wrapped in ViewStubProxy below rather than cast to a
        // view.
        sViewsWithIds.put(R.id.title_text, 20);
        sViewsWithIds.put(R.id.notice_frame, 21);
        sViewsWithIds.put(R.id.notice_last, 22);
        sViewsWithIds.put(R.id.photo_frame, 23);
        sViewsWithIds.put(R.id.gift_frame, 24);
        sViewsWithIds.put(R.id.gift_layout, 25);
        sViewsWithIds.put(R.id.favor_value, 26);
        sViewsWithIds.put(R.id.favor_layout, 27);
        sViewsWithIds.put(R.id.favor_frame, 28);
        sViewsWithIds.put(R.id.favor_first, 29);
        sViewsWithIds.put(R.id.favor_total, 30);
        sViewsWithIds.put(R.id.favor_second, 31);
        sViewsWithIds.put(R.id.star1_frame, 32);
        sViewsWithIds.put(R.id.star2_frame, 33);
        sViewsWithIds.put(R.id.star_left, 34);
        sViewsWithIds.put(R.id.star_label, 35);
        sViewsWithIds.put(R.id.live_guide, 36);
        sViewsWithIds.put(R.id.entry_status, 37);
        sViewsWithIds.put(R.id.audio_status, 38);
        sViewsWithIds.put(R.id.seat_status, 39);
        sViewsWithIds.put(R.id.gift_status, 40);
        sViewsWithIds.put(R.id.notice_status, 41);
        sViewsWithIds.put(R.id.photo_group, 42);
        sViewsWithIds.put(R.id.panel_group, 43);
        sViewsWithIds.put(R.id.favor_follow, 44);
        sViewsWithIds.put(R.id.favor_name, 45);
        sViewsWithIds.put(R.id.favor_first_label, 46);
        sViewsWithIds.put(R.id.follow_name, 47);
        sViewsWithIds.put(R.id.photo_label, 48);
        sViewsWithIds.put(R.id.photo_value, 49);
        sViewsWithIds.put(R.id.gift_label, 50);
        sViewsWithIds.put(R.id.gift_value, 51);
        sViewsWithIds.put(R.id.notice_label, 52);
        sViewsWithIds.put(R.id.notice_value, 53);
        sViewsWithIds.put(R.id.star_value, 54);
        // Index 55 is the highest slot, which is why the public constructor asks mapBindings for
        // 56 slots; a new id needs a free index and a matching size increase.
        sViewsWithIds.put(R.id.favor_second_label, 55);
    }
    
    // views
    private final FrameLayout rootFrame;
    // listeners
    private final View.OnClickListener mAvatarClickListener;
    /**
     * Each listener is final, assigned once in the constructor, and attached by executeBindings() to exactly one
     * view.
     */
    private final View.OnClickListener mNameClickListener;
    private final View.OnClickListener mFollowClickListener;
    private final View.OnClickListener mShareClickListener;
    private final View.OnClickListener mGiftClickListener;
    private final View.OnClickListener mFavorClickListener;
    private final View.OnClickListener mRankClickListener;
    private final View.OnClickListener mSeatClickListener;
    private final View.OnClickListener mChatClickListener;
    private final View.OnClickListener mMicClickListener;
    private final View.OnClickListener mLockClickListener;
    private final View.OnClickListener mEmojiClickListener;
    private final View.OnClickListener mHeartClickListener;
    private final View.OnClickListener mCloseClickListener;
    private final View.OnClickListener mMusicClickListener;
    private final View.OnClickListener mGuideClickListener;
    private final View.OnClickListener mProfileClickListener;
    private final View.OnClickListener mSettingClickListener;
    private final View.OnClickListener mVipClickListener;

    public LiveRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and returns an Object array of 56 slots, filled from the id
        // map for slots 20 to 55 and from binding tags for slots 0 to 19; the private constructor
        // consumes it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type LiveRoomBase expects at that argument position, so changing a
     * view's type or id in the layout without updating these casts fails here with a
     * ClassCastException.
     */
    private LiveRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means this binding observes no observable fields, so
        // only the dirty flags below trigger rebinding.
        super(bindingComponent, root, 0
            , (AuthScrollLayout) bindings[36]
            , (Barrier) bindings[27]
            , (CircleConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[45]
            , (ConstraintLayout) bindings[21]
            , (View) bindings[47]
            , (FavorLayout) bindings[42]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[13]
            , (PictureView) bindings[51]
            , (PictureView) bindings[52]
            , (PhotoView) bindings[18]
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (PictureView) bindings[28]
            , (ImageView) bindings[29]
            , (PictureView) bindings[53]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (PictureView) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[24]
            , (ImageView) bindings[7]
            , (RocketImageView) bindings[34]
            , (TextView) bindings[17]
            , (ImageView) bindings[11]
            , (FrameLayout) bindings[44]
            , (View) bindings[20]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[23]
            , (RecyclerView) bindings[30]
            , (ConstraintLayout) bindings[1]
            , (GiftControlLayout) bindings[40]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[37])
            , (Layer) bindings[43]
            , (TextView) bindings[48]
            , (TextView) bindings[54]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[35]
            , (TextView) bindings[25]
            , (TextView) bindings[9]
            , (TextView) bindings[46]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (VipEnterController) bindings[41]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[38])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[55])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[49])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[50])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[39])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[22])
            );
        // The views cleared here are exactly the 19 that get a click listener in executeBindings(), plus
        // rootFrame below.
        this.circleLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageSeventh.setTag(null);
        this.imageSixth.setTag(null);
        this.imageThird.setTag(null);
        this.startNext.setTag(null);
        this.photoList.setTag(null);
        this.picture.setTag(null);
        this.imageNinth.setTag(null);
        this.imageTenth.setTag(null);
        this.titleText.setTag(null);
        this.imageEleventh.setTag(null);
        // rootFrame belongs to this class rather than LiveRoomBase, so it is read from slot 0 here
        // instead of being passed to the base constructor.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout.setTag(null);
        // Each of the seven stub wrappers gets this binding here and is checked again at the end
        // of executeBindings(). A new stub needs both steps.
        this.entryStatusStub.setContainingBinding(this);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelTwelve.setTag(null);
        this.audioStatusStub.setContainingBinding(this);
        this.favorSecondLabelStub.setContainingBinding(this);
        this.photoValueStub.setContainingBinding(this);
        this.giftLabelStub.setContainingBinding(this);
        this.seatStatusStub.setContainingBinding(this);
        this.noticeLastStub.setContainingBinding(this);
        // Records this binding on the root view so a later lookup of the binding for that root
        // finds this instance.
        setRootTag(root);
        // listeners
        mAvatarClickListener = new ClickCallback(this, 17);
        // The source ids given to the 19 ClickCallback objects cover 1 to 19 with no repeats, so
        // each view wired in executeBindings reaches its own case in onClick.
        mNameClickListener = new ClickCallback(this, 5);
        mFollowClickListener = new ClickCallback(this, 13);
        mShareClickListener = new ClickCallback(this, 1);
        mGiftClickListener = new ClickCallback(this, 9);
        mFavorClickListener = new ClickCallback(this, 14);
        mRankClickListener = new ClickCallback(this, 6);
        mSeatClickListener = new ClickCallback(this, 10);
        mChatClickListener = new ClickCallback(this, 2);
        mMicClickListener = new ClickCallback(this, 18);
        mLockClickListener = new ClickCallback(this, 15);
        mEmojiClickListener = new ClickCallback(this, 3);
        mHeartClickListener = new ClickCallback(this, 11);
        mCloseClickListener = new ClickCallback(this, 19);
        mMusicClickListener = new ClickCallback(this, 7);
        mGuideClickListener = new ClickCallback(this, 4);
        mProfileClickListener = new ClickCallback(this, 16);
        mSettingClickListener = new ClickCallback(this, 12);
        mVipClickListener = new ClickCallback(this, 8);
        // This runs after every listener field is assigned, because executeBindings() hands those fields to
        // setOnClickListener once bit 0x2 is set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing, which replaces the initial all-ones value and also drops a
     * pending 0x1 from setClickListener. Nothing is lost, because bit 0x1 triggers no work in
     * executeBindings. requestRebind then schedules the pass that attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own bits. Bindings inside inflated stubs are not asked, so their
     * pending work is invisible here until executeBindings flushes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step, so a setter that raises a bit while the
     * views are being updated marks a fresh pass instead of having its bit cleared unseen.
     * Example: setClickListener called before the first pass leaves flags 0x3, the 0x2 test passes
     * and the listeners attach. A later setClickListener alone gives 0x1, the listener block is
     * skipped and only the stub checks run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the 19 listeners are attached on the first pass
        // and again on each later invalidateAll. Since the listener objects are final, reattaching
        // installs the same objects again.
        if ((dirtyFlags & 0x2L) != 0) {
            circleLayout.setOnClickListener(mCloseClickListener);
            frameLayout.setOnClickListener(mGuideClickListener);
            imageFirst.setOnClickListener(mFollowClickListener);
            imageSecond.setOnClickListener(mMicClickListener);
            imageSeventh.setOnClickListener(mEmojiClickListener);
            imageSixth.setOnClickListener(mFavorClickListener);
            imageThird.setOnClickListener(mLockClickListener);
            startNext.setOnClickListener(mProfileClickListener);
            photoList.setOnClickListener(mSettingClickListener);
            picture.setOnClickListener(mChatClickListener);
            imageNinth.setOnClickListener(mSeatClickListener);
            imageTenth.setOnClickListener(mMusicClickListener);
            titleText.setOnClickListener(mAvatarClickListener);
            imageEleventh.setOnClickListener(mHeartClickListener);
            contentLayout.setOnClickListener(mShareClickListener);
            labelFour.setOnClickListener(mNameClickListener);
            labelFive.setOnClickListener(mRankClickListener);
            labelSix.setOnClickListener(mGiftClickListener);
            labelTwelve.setOnClickListener(mVipClickListener);
        }
        // run pending bindings of view stubs that are already inflated
        if (entryStatusStub.getBinding() != null) {
            // The stub checks sit outside any flag test, so every pass flushes each inflated stub
            // binding whatever bits were set; a stub whose getBinding() is null is skipped.
            ViewDataBinding.executeBindingsOn(entryStatusStub.getBinding());
        }
        if (audioStatusStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(audioStatusStub.getBinding());
        }
        if (favorSecondLabelStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(favorSecondLabelStub.getBinding());
        }
        if (photoValueStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(photoValueStub.getBinding());
        }
        if (giftLabelStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(giftLabelStub.getBinding());
        }
        if (seatStatusStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(seatStatusStub.getBinding());
        }
        if (noticeLastStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(noticeLastStub.getBinding());
        }
    }

    /**
     * Stores the listener before locking, then ORs bit 0x1 so any pending 0x2 survives. No view
     * needs rebinding for this bit, since onClick reads clickListener at click time; a new
     * listener, or null, takes effect on the next click.
     */
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Entry point for every ClickCallback built in the constructor, called with the id it was
     * given and the clicked view. All 19 cases do the same thing: they forward the view to
     * clickListener, so a receiver tells sources apart by the view argument, not by the id. An id
     * outside 1 to 19 matches no case, and the click is dropped.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mShareClickListener, which executeBindings sets on contentLayout, so
            // clicks on contentLayout arrive here.
            case 1: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                // The field was read once into a local, so the null test and the call use the same
                // reference even if setClickListener runs meanwhile. With no listener set, the
                // click is ignored without error.
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mChatClickListener, which executeBindings sets on picture, so clicks
            // on picture arrive here.
            case 2: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mEmojiClickListener, which executeBindings sets on imageSeventh, so
            // clicks on imageSeventh arrive here.
            case 3: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mGuideClickListener, which executeBindings sets on frameLayout, so
            // clicks on frameLayout arrive here.
            case 4: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mNameClickListener, which executeBindings sets on labelFour, so
            // clicks on labelFour arrive here.
            case 5: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mRankClickListener, which executeBindings sets on labelFive, so
            // clicks on labelFive arrive here.
            case 6: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mMusicClickListener, which executeBindings sets on imageTenth, so
            // clicks on imageTenth arrive here.
            case 7: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mVipClickListener, which executeBindings sets on labelTwelve, so
            // clicks on labelTwelve arrive here.
            case 8: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from mGiftClickListener, which executeBindings sets on labelSix, so
            // clicks on labelSix arrive here.
            case 9: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mSeatClickListener, which executeBindings sets on imageNinth, so
            // clicks on imageNinth arrive here.
            case 10: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from mHeartClickListener, which executeBindings sets on imageEleventh,
            // so clicks on imageEleventh arrive here.
            case 11: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from mSettingClickListener, which executeBindings sets on photoList, so
            // clicks on photoList arrive here.
            case 12: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from mFollowClickListener, which executeBindings sets on imageFirst, so
            // clicks on imageFirst arrive here.
            case 13: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from mFavorClickListener, which executeBindings sets on imageSixth, so
            // clicks on imageSixth arrive here.
            case 14: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 15 comes from mLockClickListener, which executeBindings sets on imageThird, so
            // clicks on imageThird arrive here.
            case 15: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 16 comes from mProfileClickListener, which executeBindings sets on startNext, so
            // clicks on startNext arrive here.
            case 16: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 17 comes from mAvatarClickListener, which executeBindings sets on titleText, so
            // clicks on titleText arrive here.
            case 17: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 18 comes from mMicClickListener, which executeBindings sets on imageSecond, so
            // clicks on imageSecond arrive here.
            case 18: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 19 comes from mCloseClickListener, which executeBindings sets on circleLayout;
            // this is the last case, so any higher id leaves the switch untouched.
            case 19: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

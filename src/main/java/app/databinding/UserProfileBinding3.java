/*
 * Binds a profile layout of 55 mapped slots, where the mode value switches a set of text colours
 * and backgrounds and 21 views share one click listener. Setters store their value, set a bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and applies only the groups they select: styling for bit 1 or 8, click callbacks for
 * bit 8. Every ClickHandler is created with this binding as its callback. The constructor maps the
 * views, clears their tags, builds the handlers and ends with invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BackgroundBindingAdapter;
import adapters.ColorConverter;
import adapters.DrawableBindingAdapter;
import app.R;
import app.device.ViewStateUtils;
import listeners.ClickHandler;
import resources.DrawableLoader;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.TextNumView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public class UserProfileBinding3 extends LiveRoomBinding2 implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits, read and written only inside synchronized (this). setMode sets 1,
     * setClickListener sets 2, and invalidateAll replaces everything with 8. hasPendingBindings
     * reports any nonzero value.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    /**
     * Slot 9 of the mapped array, kept only in this class. executeBindings gives it a
     * mode-dependent background colour.
     */
    private final View mSeparatorView;
    /**
     * One handler per clickable view, created in the constructor with ids 1 to 21. The number in
     * each field name matches the id it was created with.
     */
    private final View.OnClickListener mClickCallback17;
    private final View.OnClickListener mClickCallback13;
    private final View.OnClickListener mClickCallback18;
    private final View.OnClickListener mClickCallback6;
    private final View.OnClickListener mClickCallback1;
    private final View.OnClickListener mClickCallback14;
    private final View.OnClickListener mClickCallback11;
    private final View.OnClickListener mClickCallback16;
    private final View.OnClickListener mClickCallback12;
    private final View.OnClickListener mClickCallback21;
    private final View.OnClickListener mClickCallback9;
    private final View.OnClickListener mClickCallback4;
    private final View.OnClickListener mClickCallback10;
    private final View.OnClickListener mClickCallback5;
    private final View.OnClickListener mClickCallback19;
    private final View.OnClickListener mClickCallback7;
    private final View.OnClickListener mClickCallback2;
    private final View.OnClickListener mClickCallback15;
    private final View.OnClickListener mClickCallback8;
    private final View.OnClickListener mClickCallback20;
    private final View.OnClickListener mClickCallback3;

    /**
     * The listener is read again on each click in handleClick, so a replacement takes effect at
     * once, even though no bind step tests bit 2 to re-attach the click callbacks.
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Sets bit 1, so the next executeBindings recomputes every mode-dependent colour and
     * background. For example, setMode(31) followed by a pass makes isMom true and selects the
     * _alt resources. Bit 1 alone does not re-attach click callbacks; only bit 8 does that.
     */
    @Override
    public void setMode(int mode) {
        this.mode = mode;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Ids 1 to 21 all run the same forwarding, so the listener has to tell the views apart by the
     * View it receives. A null listener makes the click a no-op, and any id outside 1 to 21 falls
     * to default and is ignored.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 4: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 5: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 6: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 7: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 8: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 9: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 10: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 11: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 12: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 13: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 14: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 15: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 16: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 17: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 18: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 19: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 20: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            case 21: {
                View.OnClickListener listener = this.clickListener;
                boolean hasClick = (listener != null);
                if (hasClick) {
                    listener.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and resets the bits in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so the colours and the vip levels below all use the same mode value, even if
        // setMode runs while this pass is in progress.
        int modeType = this.mode;
        boolean isMom = false;
        // Mask 9 keeps bits 1 and 8, that is, a mode change or a full invalidate. After
        // invalidateAll alone, 8 & 9 = 8, so styling is computed. After setClickListener alone, 2
        // & 9 = 0, so it is skipped.
        long modeDirtyFlags = dirtyFlags & 9L;
        int tagFiveTextColor;
        int priceTextColor;
        int gemCountTextColor;
        int tagFourTextColor;
        int scoreCountTextColor;
        int extraTextColor;
        int moreTextColor;
        int chatTextColor;
        int ticketCountTextColor;
        int separatorColor;
        Drawable tagFiveBg;
        int statusTextColor;
        int tagOneTextColor;
        Drawable topLayoutBg;
        int dividerColor;
        int scoreTextColor;
        if (modeDirtyFlags != 0L) {
            // Mode 31 switches every bound view to the alternate colours and backgrounds.
            if (modeType == 31) {
                isMom = true;
            }
            if (modeDirtyFlags != 0L) {
                // The two branches mark the local copy with alternating powers of two: the isMom
                // branch from 32 up and the other from 16 up. From 2147483648 on, the literals
                // need the L suffix because they no longer fit in an int.
                if (isMom) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                    dirtyFlags |= 8192;
                    dirtyFlags |= 32768;
                    dirtyFlags |= 131072;
                    dirtyFlags |= 524288;
                    dirtyFlags |= 2097152;
                    dirtyFlags |= 8388608;
                    dirtyFlags |= 33554432;
                    dirtyFlags |= 134217728;
                    dirtyFlags |= 536870912;
                    dirtyFlags |= 2147483648L;
                    dirtyFlags |= 8589934592L;
                    dirtyFlags |= 34359738368L;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                    dirtyFlags |= 16384;
                    dirtyFlags |= 65536;
                    dirtyFlags |= 262144;
                    dirtyFlags |= 1048576;
                    dirtyFlags |= 4194304;
                    dirtyFlags |= 16777216;
                    dirtyFlags |= 67108864;
                    dirtyFlags |= 268435456;
                    dirtyFlags |= 1073741824;
                    dirtyFlags |= 4294967296L;
                    dirtyFlags |= 17179869184L;
                }
            }
            // Each colour is resolved against its own view. Most views take the _alt variant of
            // the same resource when isMom is true; tagFive, for example, takes text_primary_alt
            // instead of text_primary.
            tagFiveTextColor = ViewDataBinding.getColorFromResource(this.tagFive, isMom ? R.color.text_primary_alt : R.color.text_primary);
            priceTextColor = ViewDataBinding.getColorFromResource(this.priceText, isMom ? R.color.text_primary_alt : R.color.text_primary);
            gemCountTextColor = ViewDataBinding.getColorFromResource(this.gemCount, isMom ? R.color.text_secondary_alt : R.color.text_secondary);
            tagFourTextColor = ViewDataBinding.getColorFromResource(this.tagFour, isMom ? R.color.text_primary_alt : R.color.text_primary);
            scoreCountTextColor = ViewDataBinding.getColorFromResource(this.scoreCount, isMom ? R.color.text_secondary_alt : R.color.text_secondary);
            extraTextColor = ViewDataBinding.getColorFromResource(this.extraText, isMom ? R.color.text_primary_alt : R.color.text_primary);
            // moreText crosses families: it uses text_secondary_alt when isMom is true but
            // text_primary otherwise. Changing its default colour therefore means editing this
            // line, not copying the pattern of its neighbours.
            moreTextColor = isMom ? ViewDataBinding.getColorFromResource(this.moreText, R.color.text_secondary_alt) : ViewDataBinding.getColorFromResource(this.moreText, R.color.text_primary);
            chatTextColor = ViewDataBinding.getColorFromResource(this.chatText, isMom ? R.color.text_secondary_alt : R.color.text_secondary);
            ticketCountTextColor = isMom ? ViewDataBinding.getColorFromResource(this.ticketCount, R.color.text_secondary_alt) : ViewDataBinding.getColorFromResource(this.ticketCount, R.color.text_secondary);
            separatorColor = ViewDataBinding.getColorFromResource(this.mSeparatorView, isMom ? R.color.divider_alt : R.color.divider);
            if (isMom) {
                // The tag and header backgrounds are loaded through DrawableLoader with each
                // target view's context, and they swap to their _alt drawables the same way the
                // colours do.
                tagFiveBg = DrawableLoader.getDrawable(this.tagFive.getContext(), R.drawable.tag_background_alt);
            } else {
                tagFiveBg = DrawableLoader.getDrawable(this.tagFive.getContext(), R.drawable.tag_background);
            }
            statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, isMom ? R.color.text_primary_alt : R.color.text_primary);
            if (isMom) {
                tagOneTextColor = ViewDataBinding.getColorFromResource(this.tagOne, R.color.text_primary_alt);
            } else {
                tagOneTextColor = ViewDataBinding.getColorFromResource(this.tagOne, R.color.text_primary);
            }
            if (isMom) {
                topLayoutBg = DrawableLoader.getDrawable(this.topLayout.getContext(), R.drawable.header_background_alt);
            } else {
                topLayoutBg = DrawableLoader.getDrawable(this.topLayout.getContext(), R.drawable.header_background);
            }
            if (isMom) {
                dividerColor = ViewDataBinding.getColorFromResource(this.dividerView, R.color.divider_alt);
            } else {
                dividerColor = ViewDataBinding.getColorFromResource(this.dividerView, R.color.divider);
            }
            scoreTextColor = ViewDataBinding.getColorFromResource(this.scoreView, isMom ? R.color.text_secondary_alt : R.color.text_secondary);
        } else {
            // Placeholders that exist only to satisfy definite assignment. The block below tests
            // the same mask 9, so when this branch runs, none of these zeros or nulls reaches a
            // view.
            topLayoutBg = null;
            tagFiveBg = null;
            scoreTextColor = 0;
            separatorColor = 0;
            tagOneTextColor = 0;
            priceTextColor = 0;
            tagFiveTextColor = 0;
            tagFourTextColor = 0;
            scoreCountTextColor = 0;
            chatTextColor = 0;
            gemCountTextColor = 0;
            statusTextColor = 0;
            ticketCountTextColor = 0;
            extraTextColor = 0;
            moreTextColor = 0;
            dividerColor = 0;
        }
        // The whole style group is applied together. The vip views and crownImage receive the raw
        // modeType through ViewStateUtils.setVipLevel, not the isMom flag.
        if ((dirtyFlags & 9L) != 0L) {
            BackgroundBindingAdapter.setBackground(this.topLayout, topLayoutBg);
            ViewStateUtils.setVipLevel(this.vipOne, modeType);
            ViewStateUtils.setVipLevel(this.vipTwo, modeType);
            ViewStateUtils.setVipLevel(this.vipThree, modeType);
            // These two views get their colour as a background, passed through
            // ColorConverter.toDrawable, while the text views below take theirs through
            // setTextColor.
            BackgroundBindingAdapter.setBackground(this.dividerView, ColorConverter.toDrawable(dividerColor));
            BackgroundBindingAdapter.setBackground(this.mSeparatorView, ColorConverter.toDrawable(separatorColor));
            this.scoreView.setTextColor(scoreTextColor);
            this.priceText.setTextColor(priceTextColor);
            this.scoreCount.setTextColor(scoreCountTextColor);
            this.tagOne.setTextColor(tagOneTextColor);
            this.tagFour.setTextColor(tagFourTextColor);
            // tagFive is the one view that receives two mode-dependent values, a drawable through
            // DrawableBindingAdapter and a text colour.
            DrawableBindingAdapter.setDrawable(this.tagFive, tagFiveBg);
            this.tagFive.setTextColor(tagFiveTextColor);
            this.chatText.setTextColor(chatTextColor);
            this.gemCount.setTextColor(gemCountTextColor);
            this.statusText.setTextColor(statusTextColor);
            this.ticketCount.setTextColor(ticketCountTextColor);
            this.extraText.setTextColor(extraTextColor);
            this.moreText.setTextColor(moreTextColor);
            ViewStateUtils.setVipLevel(this.crownImage, modeType);
        }
        // Bit 8 comes only from invalidateAll, which the constructor calls, so the 21 callbacks
        // are attached on the first pass and again after each later invalidateAll. They are fixed
        // objects, so a change of listener needs no re-attach.
        if ((dirtyFlags & 8L) != 0L) {
            this.middleLayout.setOnClickListener(this.mClickCallback5);
            this.bottomLayout.setOnClickListener(this.mClickCallback3);
            this.avatarPicture.setOnClickListener(this.mClickCallback20);
            this.badgeOne.setOnClickListener(this.mClickCallback1);
            this.badgeTwo.setOnClickListener(this.mClickCallback21);
            this.nameText.setOnClickListener(this.mClickCallback18);
            this.idText.setOnClickListener(this.mClickCallback2);
            this.originText.setOnClickListener(this.mClickCallback16);
            this.tagEight.setOnClickListener(this.mClickCallback17);
            this.noticeText.setOnClickListener(this.mClickCallback13);
            this.rankText.setOnClickListener(this.mClickCallback9);
            this.fansText.setOnClickListener(this.mClickCallback7);
            this.followText.setOnClickListener(this.mClickCallback8);
            this.likeText.setOnClickListener(this.mClickCallback12);
            this.shareText.setOnClickListener(this.mClickCallback10);
            this.giftText.setOnClickListener(this.mClickCallback11);
            this.roomText.setOnClickListener(this.mClickCallback19);
            this.timeText.setOnClickListener(this.mClickCallback14);
            this.dateText.setOnClickListener(this.mClickCallback15);
            this.bottomDivider.setOnClickListener(this.mClickCallback6);
            this.middleDivider.setOnClickListener(this.mClickCallback4);
        }
    }

    /**
     * True while any bit is set, including bit 2 from setClickListener, which executeBindings
     * clears along with the rest.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    /**
     * Replaces all pending bits with 8 rather than OR-ing it in. Because 8 passes both the mask-9
     * and the mask-8 tests, one pass redoes styling and listeners, so dropping bits 1 and 2 loses
     * nothing that a pass acts on.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    static {
        // Views reached only by layout id get fixed slots 41 to 54 of the array that mapBindings
        // fills. Slot 0 holds the root, and the slots up to 40 hold the views that mapBindings
        // finds through their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.age_layout, 41);
        sViewsWithIds.put(R.id.bagIcon, 42);
        sViewsWithIds.put(R.id.beautyIcon, 43);
        sViewsWithIds.put(R.id.info_browse_line, 44);
        sViewsWithIds.put(R.id.info_location_line, 45);
        sViewsWithIds.put(R.id.levelIcon, 46);
        sViewsWithIds.put(R.id.tag_three_line, 47);
        sViewsWithIds.put(R.id.tagText, 48);
        sViewsWithIds.put(R.id.ageText, 49);
        sViewsWithIds.put(R.id.no_notice_text, 50);
        sViewsWithIds.put(R.id.date_layout, 51);
        sViewsWithIds.put(R.id.separator_guideline, 52);
        sViewsWithIds.put(R.id.image_three, 53);
        sViewsWithIds.put(R.id.guest_daily_layout, 54);
    }

    /**
     * Hands 53 mapped views to the superclass in the order its constructor declares, which is not
     * slot order: slot 41 (age_layout) goes first and slot 2 goes last. Only slot 0 and slot 9 are
     * kept here instead. Each cast has to match the view type at its slot, or construction fails
     * with a ClassCastException.
     */
    private UserProfileBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (AgeSexLayout) bindings[41], (BeautyView) bindings[43], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[12], (UserLevelLayout) bindings[42], (Guideline) bindings[52], (PictureView) bindings[39], (PictureView) bindings[53], (VipImageView) bindings[7], (VipImageView) bindings[38], (VipImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[40], (PictureView) bindings[54], (View) bindings[24], (LinearLayout) bindings[51], (PictureView) bindings[50], (RecyclerView) bindings[46], (TextView) bindings[36], (TextView) bindings[6], (TextNumView) bindings[18], (TextView) bindings[19], (TextView) bindings[34], (TextNumView) bindings[16], (TextView) bindings[17], (TextView) bindings[49], (TextView) bindings[48], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[44], (TextView) bindings[45], (TextView) bindings[35], (TextView) bindings[31], (TextView) bindings[27], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[30], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[5], (TextView) bindings[37], (TextNumView) bindings[22], (TextView) bindings[23], (TextView) bindings[32], (TextView) bindings[33], (TextNumView) bindings[20], (TextView) bindings[21], (TextView) bindings[11], (View) bindings[47], (View) bindings[15], (View) bindings[13], (VipImageView) bindings[2]);
        // This -1 lasts only until invalidateAll at the end overwrites it with 8.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, now that they are
        // stored in fields.
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.avatarPicture.setTag(null);
        this.vipOne.setTag(null);
        this.vipTwo.setTag(null);
        this.vipThree.setTag(null);
        this.badgeOne.setTag(null);
        this.badgeTwo.setTag(null);
        this.dividerView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSeparatorView = (View) bindings[9];
        this.mSeparatorView.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.scoreView.setTag(null);
        this.priceText.setTag(null);
        this.originText.setTag(null);
        this.scoreCount.setTag(null);
        this.tagOne.setTag(null);
        this.tagFour.setTag(null);
        this.tagFive.setTag(null);
        this.tagEight.setTag(null);
        this.noticeText.setTag(null);
        this.rankText.setTag(null);
        this.fansText.setTag(null);
        this.followText.setTag(null);
        this.likeText.setTag(null);
        this.shareText.setTag(null);
        this.giftText.setTag(null);
        this.chatText.setTag(null);
        this.roomText.setTag(null);
        this.gemCount.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.ticketCount.setTag(null);
        this.extraText.setTag(null);
        this.moreText.setTag(null);
        this.bottomDivider.setTag(null);
        this.middleDivider.setTag(null);
        this.crownImage.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Each handler gets this binding as its callback and its own id from 1 to 21. The order of
        // creation does not matter, only that every handler exists before the first pass attaches
        // them.
        this.mClickCallback17 = new ClickHandler(this, 17);
        this.mClickCallback13 = new ClickHandler(this, 13);
        this.mClickCallback18 = new ClickHandler(this, 18);
        this.mClickCallback6 = new ClickHandler(this, 6);
        this.mClickCallback1 = new ClickHandler(this, 1);
        this.mClickCallback14 = new ClickHandler(this, 14);
        this.mClickCallback11 = new ClickHandler(this, 11);
        this.mClickCallback16 = new ClickHandler(this, 16);
        this.mClickCallback12 = new ClickHandler(this, 12);
        this.mClickCallback21 = new ClickHandler(this, 21);
        this.mClickCallback9 = new ClickHandler(this, 9);
        this.mClickCallback4 = new ClickHandler(this, 4);
        this.mClickCallback10 = new ClickHandler(this, 10);
        this.mClickCallback5 = new ClickHandler(this, 5);
        this.mClickCallback19 = new ClickHandler(this, 19);
        this.mClickCallback7 = new ClickHandler(this, 7);
        this.mClickCallback2 = new ClickHandler(this, 2);
        this.mClickCallback15 = new ClickHandler(this, 15);
        this.mClickCallback8 = new ClickHandler(this, 8);
        this.mClickCallback20 = new ClickHandler(this, 20);
        this.mClickCallback3 = new ClickHandler(this, 3);
        // Called last, so the first pass, with flags 8, finds every view and handler field
        // assigned.
        invalidateAll();
    }

    public UserProfileBinding3(DataBindingComponent component, View root) {
        // Asks mapBindings for 55 slots, one more than 54, the highest slot used in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 55, sIncludes, sViewsWithIds));
    }
}

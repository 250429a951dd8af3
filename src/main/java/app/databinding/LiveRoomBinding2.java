/*
 * Collects the views of a large layout into final fields. Most arrive as constructor arguments
 * from a subclass, nine more are found by id under the root, and scoreView is set to the same
 * object as tagTwo. Two bound values, a click listener and an int mode, sit in protected fields
 * that subclasses fill through the abstract setters. Nothing in this class reads the views or the
 * mode: callers and subclasses use the public fields directly, so a field left null by a missing
 * id fails only where it is dereferenced.
 */
package app.databinding;

import android.view.View;

public abstract class LiveRoomBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.AgeSexLayout ageSexLayout;
    public final com.evleto.live.component.view.BeautyView beautyView;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout middleLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final com.evleto.live.component.view.UserLevelLayout levelLayout;
    /**
     * A Guideline is a zero-size helper that other ConstraintLayout children are positioned
     * against, so moving it shifts those views rather than drawing anything.
     */
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final com.evleto.live.component.view.PictureView avatarPicture;
    public final com.evleto.live.component.view.PictureView coverPicture;
    /**
     * vipOne, vipTwo, vipThree and crownImage share the VipImageView type, just as avatarPicture,
     * coverPicture, bgPicture and giftList share PictureView, so within each group the fields are
     * told apart only by argument position.
     */
    public final com.evleto.live.component.view.VipImageView vipOne;
    public final com.evleto.live.component.view.VipImageView vipTwo;
    public final com.evleto.live.component.view.VipImageView vipThree;
    public final android.widget.ImageView badgeOne;
    public final android.widget.ImageView badgeTwo;
    public final com.evleto.live.component.view.PictureView bgPicture;
    /**
     * The four plain View fields, bottomDivider, dividerView, middleDivider and topDivider, accept
     * any View, so the compiler cannot catch another kind of view passed in one of these slots.
     */
    public final View bottomDivider;
    public final com.evleto.live.component.view.VipImageView crownImage;
    public final View dividerView;
    public final android.widget.LinearLayout giftLayout;
    /**
     * giftList is a PictureView rather than a list widget; rows of the layout go through
     * messageList.
     */
    public final com.evleto.live.component.view.PictureView giftList;
    /**
     * As a plain RecyclerView, messageList lays out no rows until the caller gives it a layout
     * manager and an adapter.
     */
    public final androidx.recyclerview.widget.RecyclerView messageList;
    public final View middleDivider;
    public final View topDivider;
    public final android.widget.TextView chatText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView extraText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView giftText;
    public final android.widget.TextView idText;
    public final android.widget.TextView likeText;
    public final android.widget.TextView moreText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView noticeText;
    public final android.widget.TextView fansText;
    public final android.widget.TextView rankText;
    public final android.widget.TextView followText;
    public final android.widget.TextView roomText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView shareText;
    public final android.widget.TextView originText;
    /**
     * tagTwo doubles as scoreView, so renaming or retyping it means updating that alias in the
     * constructor as well.
     */
    public final android.widget.TextView tagTwo;
    public final android.widget.TextView tagOne;
    public final android.widget.TextView tagThree;
    public final android.widget.TextView tagFour;
    public final android.widget.TextView tagFive;
    public final android.widget.TextView tagSix;
    public final android.widget.TextView tagSeven;
    public final android.widget.TextView tagEight;
    /**
     * The four TextNumView counters are assigned by name, so their declaration order here does not
     * matter; only their places in the argument list do.
     */
    public final com.evleto.live.component.view.TextNumView gemCount;
    public final com.evleto.live.component.view.TextNumView salesCount;
    public final com.evleto.live.component.view.TextNumView scoreCount;
    public final com.evleto.live.component.view.TextNumView ticketCount;

    /** The score text, under the name the profile binding uses. */
    public final android.widget.TextView scoreView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView fansCount;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivHeadBg;
    /** Looked up by id once the layout is bound. */
    public final android.widget.LinearLayout llMenu;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView rankBadge;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView roomUserButton;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView secondaryButton;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvFamilyName;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvFollow;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.ConstraintLayout clBg;

    /**
     * Fifty-three views arrive by position, and twenty-six are TextViews, so most slips compile.
     * The layouts come bottom, middle, top. scoreCount sits between tagOne and tagTwo, and
     * gemCount and ticketCount split tags three to eight. dividerView is the sixteenth argument,
     * well before the other dividers. giftList, the top ranker's picture, precedes messageList.
     */
    protected LiveRoomBinding2(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.AgeSexLayout ageSexLayout
        , com.evleto.live.component.view.BeautyView beautyView
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , androidx.constraintlayout.widget.ConstraintLayout middleLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , com.evleto.live.component.view.UserLevelLayout levelLayout
        , androidx.constraintlayout.widget.Guideline guideline
        , com.evleto.live.component.view.PictureView avatarPicture
        , com.evleto.live.component.view.PictureView coverPicture
        , com.evleto.live.component.view.VipImageView vipOne
        , com.evleto.live.component.view.VipImageView vipTwo
        , com.evleto.live.component.view.VipImageView vipThree
        , android.widget.ImageView badgeOne
        , android.widget.ImageView badgeTwo
        , com.evleto.live.component.view.PictureView bgPicture
        , View dividerView
        , android.widget.LinearLayout giftLayout
        , com.evleto.live.component.view.PictureView giftList
        , androidx.recyclerview.widget.RecyclerView messageList
        , android.widget.TextView nameText
        , android.widget.TextView priceText
        , com.evleto.live.component.view.TextNumView salesCount
        , android.widget.TextView originText
        , android.widget.TextView tagOne
        , com.evleto.live.component.view.TextNumView scoreCount
        , android.widget.TextView tagTwo
        , android.widget.TextView extraText
        , android.widget.TextView moreText
        , android.widget.TextView fansText
        , android.widget.TextView rankText
        , android.widget.TextView giftText
        , android.widget.TextView idText
        , android.widget.TextView chatText
        , android.widget.TextView roomText
        , android.widget.TextView followText
        , android.widget.TextView shareText
        , android.widget.TextView likeText
        , android.widget.TextView timeText
        , android.widget.TextView dateText
        , android.widget.TextView statusText
        , android.widget.TextView tagThree
        , android.widget.TextView tagFour
        , com.evleto.live.component.view.TextNumView gemCount
        , android.widget.TextView tagFive
        , android.widget.TextView tagSix
        , android.widget.TextView tagSeven
        , com.evleto.live.component.view.TextNumView ticketCount
        , android.widget.TextView tagEight
        , android.widget.TextView noticeText
        , View topDivider
        , View middleDivider
        , View bottomDivider
        , com.evleto.live.component.view.VipImageView crownImage
    ) {
        // The assignments below follow neither the argument order nor the declaration order, but
        // each one copies a parameter into the field of the same name, so reordering these lines
        // changes nothing, while reordering the parameters would.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.beautyView = beautyView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.levelLayout = levelLayout;
        this.guideline = guideline;
        this.avatarPicture = avatarPicture;
        this.coverPicture = coverPicture;
        this.vipOne = vipOne;
        this.vipTwo = vipTwo;
        this.vipThree = vipThree;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.bgPicture = bgPicture;
        this.dividerView = dividerView;
        this.giftLayout = giftLayout;
        this.giftList = giftList;
        this.messageList = messageList;
        this.nameText = nameText;
        this.idText = idText;
        this.salesCount = salesCount;
        this.priceText = priceText;
        this.originText = originText;
        this.scoreCount = scoreCount;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.tagThree = tagThree;
        this.tagFour = tagFour;
        this.tagFive = tagFive;
        this.tagSix = tagSix;
        this.tagSeven = tagSeven;
        this.tagEight = tagEight;
        this.noticeText = noticeText;
        this.rankText = rankText;
        this.fansText = fansText;
        this.followText = followText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.giftText = giftText;
        this.chatText = chatText;
        this.roomText = roomText;
        this.gemCount = gemCount;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.ticketCount = ticketCount;
        this.extraText = extraText;
        this.moreText = moreText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.crownImage = crownImage;
        // scoreView is not a separate view: it aliases the tagTwo argument, so text or visibility
        // set through either field changes the same TextView, and scoreCount is not touched.
        this.scoreView = tagTwo;
        // Each of the nine lookups runs once, after the super call, against _root and stores null
        // when neither _root nor any descendant has that id; because the fields are final, a later
        // change to the hierarchy cannot refresh them.
        this.fansCount = _root.findViewById(R.id.fansCount);
        this.ivHeadBg = _root.findViewById(R.id.ivHeadBg);
        this.llMenu = _root.findViewById(R.id.llMenu);
        this.rankBadge = _root.findViewById(R.id.rankBadge);
        this.roomUserButton = _root.findViewById(R.id.roomUserButton);
        this.secondaryButton = _root.findViewById(R.id.secondaryButton);
        this.tvFamilyName = _root.findViewById(R.id.tvFamilyName);
        this.tvFollow = _root.findViewById(R.id.tvFollow);
        this.clBg = _root.findViewById(R.id.clBg);
    }

    /**
     * setClickListener and setMode are the public ways to set the two bound values, and no getter
     * is given for either, so outside subclasses and this package they cannot be read back.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setMode(int mode);

    protected android.view.View.OnClickListener clickListener;
    /**
     * mode defaults to 0 and is not range-checked here, so this class accepts any int a caller
     * passes to setMode.
     */
    protected int mode;
}

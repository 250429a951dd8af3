package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.CircleConstraintLayout;
import com.evleto.live.component.view.GridLayout;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.TextNumView;
import com.evleto.live.component.view.VipImageView;

/**
 * Base for the live room layout. It holds 43 views, each final and set once in the constructor.
 */
public abstract class LiveRoomBinding4 extends ViewDataBinding {
    public final AgeSexLayout ageSexView;
    
    /**
     * A Barrier is a ConstraintLayout helper placed from the views it references. It draws nothing
     * itself.
     */
    public final Barrier barrier;
    
    public final BeautyView beautyView;
    
    /**
     * rootLayout, headerLayout, footerLayout and contentLayout all share the ConstraintLayout
     * type, so the compiler cannot catch a mix-up between them.
     */
    public final ConstraintLayout rootLayout;
    
    public final ConstraintLayout headerLayout;
    
    public final ConstraintLayout footerLayout;
    
    public final CircleConstraintLayout circleLayout;
    
    public final ConstraintLayout contentLayout;
    
    public final GridLayout gridLayout;
    
    public final View dividerView;
    
    public final ImageView badgeImage;
    
    public final PictureView avatarView;
    
    public final VipImageView vipView;
    
    public final FrameLayout frameLayout;
    
    public final TextView titleText;
    
    public final TextView subtitleText;
    
    /**
     * countView, fansCountView, followCountView and scoreView share the TextNumView type, so their
     * order is likewise unchecked.
     */
    public final TextNumView countView;
    
    public final TextView nameText;
    
    public final TextView descText;
    
    public final TextNumView fansCountView;
    
    public final TextNumView followCountView;
    
    public final TextView hintText;
    
    public final TextView tagText;
    
    public final TextView ageText;
    
    public final TextView cityText;
    
    public final TextNumView scoreView;
    
    public final TextView noticeText;
    
    public final TextView priceText;
    
    public final TextView timeText;
    
    public final TextView statusText;
    
    /**
     * The ten extra texts differ only by name. Each one's place in the constructor decides which
     * view it holds.
     */
    public final TextView extraTextOne;
    
    public final TextView extraTextTwo;
    
    public final TextView extraTextThree;
    
    public final TextView extraTextFour;
    
    public final TextView extraTextFive;
    
    public final TextView extraTextSix;
    
    public final TextView extraTextSeven;
    
    public final TextView extraTextEight;
    
    public final TextView extraTextNine;
    
    public final TextView extraTextTen;
    
    public final PictureView coverImage;
    
    public final View topDivider;
    
    public final View bottomDivider;
    
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.ConstraintLayout clMeInfo;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView countdownTextview;
    /** Looked up by id once the layout is bound. */
    public final android.view.View drugStateview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView extraCheckedtextview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView fansCountview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView followCountview;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView imageviewshow;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivHeadBg;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView landlordPasswordview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView livemoneyview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView mygrage;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView myidview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView myusericonview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView noadview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView realNameTipview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView seasonViptextview;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.AgeSexLayout sexAgeView;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.BeautyView showbeautyview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView timeTxtview;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView uaddview;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.VipImageView vipLevelImageview;

    /**
     * There are 43 view arguments after localFieldId. The same-typed runs (22 TextViews, 4
     * TextNumViews, 4 ConstraintLayouts, 3 plain Views, 2 PictureViews) compile in any order, so a
     * subclass must pass them exactly as listed.
     */
    protected LiveRoomBinding4(final Object bindingComponent, final View root, final int localFieldId
        , final AgeSexLayout ageSexView, final Barrier barrier, final BeautyView beautyView
        , final ConstraintLayout rootLayout, final ConstraintLayout headerLayout, final ConstraintLayout footerLayout
        , final CircleConstraintLayout circleLayout, final ConstraintLayout contentLayout
        , final GridLayout gridLayout, final View dividerView, final ImageView badgeImage
        , final PictureView avatarView, final VipImageView vipView, final FrameLayout frameLayout
        , final TextView titleText, final TextView subtitleText, final TextNumView countView
        , final TextView nameText, final TextView descText, final TextNumView fansCountView
        , final TextNumView followCountView, final TextView hintText, final TextView tagText
        , final TextView ageText, final TextView cityText, final TextNumView scoreView
        , final TextView noticeText, final TextView priceText, final TextView timeText
        , final TextView statusText, final TextView extraTextOne, final TextView extraTextTwo
        , final TextView extraTextThree, final TextView extraTextFour, final TextView extraTextFive
        , final TextView extraTextSix, final TextView extraTextSeven, final TextView extraTextEight
        , final TextView extraTextNine, final TextView extraTextTen, final PictureView coverImage
        , final View topDivider, final View bottomDivider) {
        // The third argument sizes the observed-field slots in ViewDataBinding.
        super(bindingComponent, root, localFieldId);
        this.ageSexView = ageSexView;
        this.barrier = barrier;
        this.beautyView = beautyView;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.circleLayout = circleLayout;
        this.contentLayout = contentLayout;
        this.gridLayout = gridLayout;
        this.dividerView = dividerView;
        this.badgeImage = badgeImage;
        this.avatarView = avatarView;
        this.vipView = vipView;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countView = countView;
        this.nameText = nameText;
        this.descText = descText;
        this.fansCountView = fansCountView;
        this.followCountView = followCountView;
        this.hintText = hintText;
        this.tagText = tagText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.scoreView = scoreView;
        this.noticeText = noticeText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.extraTextOne = extraTextOne;
        this.extraTextTwo = extraTextTwo;
        this.extraTextThree = extraTextThree;
        this.extraTextFour = extraTextFour;
        this.extraTextFive = extraTextFive;
        this.extraTextSix = extraTextSix;
        this.extraTextSeven = extraTextSeven;
        this.extraTextEight = extraTextEight;
        this.extraTextNine = extraTextNine;
        this.extraTextTen = extraTextTen;
        this.coverImage = coverImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.clMeInfo = root.findViewById(R.id.clMeInfo);
        this.countdownTextview = root.findViewById(R.id.countdownTextview);
        this.drugStateview = root.findViewById(R.id.drugStateview);
        this.extraCheckedtextview = root.findViewById(R.id.extraCheckedtextview);
        this.fansCountview = root.findViewById(R.id.fansCountview);
        this.followCountview = root.findViewById(R.id.followCountview);
        this.imageviewshow = root.findViewById(R.id.imageviewshow);
        this.ivHeadBg = root.findViewById(R.id.ivHeadBg);
        this.landlordPasswordview = root.findViewById(R.id.landlordPasswordview);
        this.livemoneyview = root.findViewById(R.id.livemoneyview);
        this.mygrage = root.findViewById(R.id.mygrage);
        this.myidview = root.findViewById(R.id.myidview);
        this.myusericonview = root.findViewById(R.id.myusericonview);
        this.noadview = root.findViewById(R.id.noadview);
        this.realNameTipview = root.findViewById(R.id.realNameTipview);
        this.seasonViptextview = root.findViewById(R.id.seasonViptextview);
        this.sexAgeView = root.findViewById(R.id.sexAgeView);
        this.showbeautyview = root.findViewById(R.id.showbeautyview);
        this.timeTxtview = root.findViewById(R.id.timeTxtview);
        this.uaddview = root.findViewById(R.id.uaddview);
        this.vipLevelImageview = root.findViewById(R.id.vipLevelImageview);
    }
}

package app.databinding;

/**
 * Base for the PK screen: both sides with their heads, names and results, the score bar and the
 * punishment text.
 */
public abstract class LiveRoomPkBindingBase extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOur;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOther;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final android.view.View view;
    public final android.widget.FrameLayout frameLayout;
    public final androidx.constraintlayout.widget.Group group;
    public final android.widget.ImageView ivOurResult;
    public final android.widget.ImageView ivOtherResult;
    public final com.facebook.drawee.view.SimpleDraweeView sdVsAnim;
    public final android.widget.ImageView ivPkDraw;
    public final com.evleto.live.component.view.PictureView ivOurHead;
    public final com.evleto.live.component.view.PictureView ivOtherHead;
    public final android.widget.ImageView imageView;
    public final com.evleto.live.component.view.PictureView pictureView;
    public final com.evleto.live.component.view.PictureView pictureView2;
    public final com.evleto.live.component.view.PictureView pictureView3;
    public final com.evleto.live.component.view.PictureView pictureView4;
    public final com.evleto.live.component.view.PictureView pictureView5;
    public final com.evleto.live.component.view.PictureView pictureView6;
    public final com.evleto.live.component.view.PictureView pictureView7;
    public final com.evleto.live.component.view.PictureView pictureView8;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView imageView4;
    public final com.evleto.live.component.view.PkNum pkNum;
    public final com.evleto.live.component.view.PkProgressBar pkProgressBar;
    public final com.facebook.drawee.view.SimpleDraweeView simpleDraweeView;
    public final com.facebook.drawee.view.SimpleDraweeView simpleDraweeView2;
    public final android.widget.TextView tvPunish;
    public final android.widget.TextView tvOurName;
    public final android.widget.TextView tvOurId;
    public final android.widget.TextView tvOtherName;
    public final android.widget.TextView tvOtherId;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.view.View view2;
    public final android.view.View view3;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PkProgressBar progressBar;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvCountdown;
    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView ivLight;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvOurIncome;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvOtherIncome;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivOtherAnchorHead;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvOtherAnchorName;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.ConstraintLayout mvpLayout;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivMvpHead;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvMvpName;
    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView sdMvpAnim;
    /** Looked up by id once the layout is bound. */
    public final android.widget.LinearLayout rankContainer;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivOurRank1;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivOurRank2;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivOurRank3;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivOtherRank1;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivOtherRank2;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivOtherRank3;
    /** Looked up by id once the layout is bound. */
    public final android.widget.Button btnFollow;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.ConstraintLayout mvpCard;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PkNum countdownNum;
    /** Looked up by id once the layout is bound. */
    public final android.view.View anchorActions;

    protected LiveRoomPkBindingBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout layoutOur
        , androidx.constraintlayout.widget.ConstraintLayout layoutOther
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.view.View view
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.Group group
        , android.widget.ImageView ivOurResult
        , android.widget.ImageView ivOtherResult
        , com.facebook.drawee.view.SimpleDraweeView sdVsAnim
        , android.widget.ImageView ivPkDraw
        , com.evleto.live.component.view.PictureView ivOurHead
        , com.evleto.live.component.view.PictureView ivOtherHead
        , android.widget.ImageView imageView
        , com.evleto.live.component.view.PictureView pictureView
        , com.evleto.live.component.view.PictureView pictureView2
        , com.evleto.live.component.view.PictureView pictureView3
        , com.evleto.live.component.view.PictureView pictureView4
        , com.evleto.live.component.view.PictureView pictureView5
        , com.evleto.live.component.view.PictureView pictureView6
        , com.evleto.live.component.view.PictureView pictureView7
        , com.evleto.live.component.view.PictureView pictureView8
        , android.widget.ImageView imageView2
        , android.widget.ImageView imageView3
        , android.widget.ImageView imageView4
        , com.evleto.live.component.view.PkNum pkNum
        , com.evleto.live.component.view.PkProgressBar pkProgressBar
        , com.facebook.drawee.view.SimpleDraweeView simpleDraweeView
        , com.facebook.drawee.view.SimpleDraweeView simpleDraweeView2
        , android.widget.TextView tvPunish
        , android.widget.TextView tvOurName
        , android.widget.TextView tvOurId
        , android.widget.TextView tvOtherName
        , android.widget.TextView tvOtherId
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.view.View view2
        , android.view.View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.layoutOur = layoutOur;
        this.layoutOther = layoutOther;
        this.constraintLayout = constraintLayout;
        this.view = view;
        this.frameLayout = frameLayout;
        this.group = group;
        this.ivOurResult = ivOurResult;
        this.ivOtherResult = ivOtherResult;
        this.sdVsAnim = sdVsAnim;
        this.ivPkDraw = ivPkDraw;
        this.ivOurHead = ivOurHead;
        this.ivOtherHead = ivOtherHead;
        this.imageView = imageView;
        this.pictureView = pictureView;
        this.pictureView2 = pictureView2;
        this.pictureView3 = pictureView3;
        this.pictureView4 = pictureView4;
        this.pictureView5 = pictureView5;
        this.pictureView6 = pictureView6;
        this.pictureView7 = pictureView7;
        this.pictureView8 = pictureView8;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.pkNum = pkNum;
        this.pkProgressBar = pkProgressBar;
        this.simpleDraweeView = simpleDraweeView;
        this.simpleDraweeView2 = simpleDraweeView2;
        this.tvPunish = tvPunish;
        this.tvOurName = tvOurName;
        this.tvOurId = tvOurId;
        this.tvOtherName = tvOtherName;
        this.tvOtherId = tvOtherId;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.view2 = view2;
        this.view3 = view3;
        this.progressBar = _root.findViewById(R.id.progressBar);
        this.tvCountdown = _root.findViewById(R.id.tvCountdown);
        this.ivLight = _root.findViewById(R.id.ivLight);
        this.tvOurIncome = _root.findViewById(R.id.tvOurIncome);
        this.tvOtherIncome = _root.findViewById(R.id.tvOtherIncome);
        this.ivOtherAnchorHead = _root.findViewById(R.id.ivOtherAnchorHead);
        this.tvOtherAnchorName = _root.findViewById(R.id.tvOtherAnchorName);
        this.mvpLayout = _root.findViewById(R.id.mvpLayout);
        this.ivMvpHead = _root.findViewById(R.id.ivMvpHead);
        this.tvMvpName = _root.findViewById(R.id.tvMvpName);
        this.sdMvpAnim = _root.findViewById(R.id.sdMvpAnim);
        this.rankContainer = _root.findViewById(R.id.rankContainer);
        this.ivOurRank1 = _root.findViewById(R.id.ivOurRank1);
        this.ivOurRank2 = _root.findViewById(R.id.ivOurRank2);
        this.ivOurRank3 = _root.findViewById(R.id.ivOurRank3);
        this.ivOtherRank1 = _root.findViewById(R.id.ivOtherRank1);
        this.ivOtherRank2 = _root.findViewById(R.id.ivOtherRank2);
        this.ivOtherRank3 = _root.findViewById(R.id.ivOtherRank3);
        this.btnFollow = _root.findViewById(R.id.btn_follow);
        this.mvpCard = _root.findViewById(R.id.mvpCard);
        this.countdownNum = _root.findViewById(R.id.countdownNum);
        this.anchorActions = _root.findViewById(R.id.anchorActions);
    }
}

package app.databinding;

/**
 * Base for a dynamic (post) detail card with its comments.
 */
public abstract class UserCardBindingBase extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.AgeSexLayout ageSexLayout;
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final com.evleto.live.component.view.BeautyView beautyView;
    public final com.evleto.live.component.view.PointConstraintLayout pointConstraintLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final com.evleto.live.component.view.EmptyLayout emptyLayout;
    public final androidx.constraintlayout.helper.widget.Flow flow;
    public final android.widget.ImageView imageView;
    public final com.evleto.live.component.view.CircleImageView circleImageView;
    public final com.evleto.live.component.view.CircleImageView circleImageView2;
    public final com.evleto.live.component.view.CircleImageView circleImageView3;
    public final com.evleto.live.component.view.CircleImageView circleImageView4;
    public final com.evleto.live.component.view.CircleImageView circleImageView5;
    public final com.evleto.live.component.view.CircleImageView circleImageView6;
    public final com.evleto.live.component.view.PictureView ivHead;
    public final com.evleto.live.component.view.VipImageView vipLevelView;
    public final com.evleto.live.component.view.PictureView pictureView;
    public final android.widget.ImageView imageView2;
    public final com.evleto.live.component.view.CircleImageView circleImageView7;
    public final com.evleto.live.component.view.CircleImageView circleImageView8;
    public final com.evleto.live.component.view.CircleImageView circleImageView9;
    public final com.evleto.live.component.view.CircleImageView circleImageView10;
    public final com.evleto.live.component.view.CircleImageView circleImageView11;
    public final com.evleto.live.component.view.CircleImageView circleImageView12;
    public final android.widget.ImageView imageView3;
    public final android.widget.FrameLayout frameLayout;
    public final android.view.View view;
    public final androidx.recyclerview.widget.RecyclerView rvComment;
    public final android.widget.TextView tvNickname;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final com.evleto.live.component.view.UserLevelLayout userLevelLayout;

    /** True while the card shows its full content. */
    protected boolean expanded;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView ivPlay;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView ivReport;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvUserId;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvTime;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvFollow;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.AgeSexLayout genderAgeView;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.UserLevelLayout gradeLevelView;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivPhoto1;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivPhoto2;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivPhoto3;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivPhoto4;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivPhoto5;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivPhoto6;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvLike;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvLikeUsers;
    /** Looked up by id once the layout is bound. */
    public final android.view.View likeDivider;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivLikeUser1;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivLikeUser2;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivLikeUser3;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivLikeUser4;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.CircleImageView ivLikeUser5;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PointConstraintLayout commentLayout;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvCommentCount;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.ConstraintLayout photoContainer;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.helper.widget.Flow photoFlow;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivHeadBg;
    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView ivLikeAnim;
    /** Value of the hasContent variable. */
    protected boolean mHasContentValue;

    protected UserCardBindingBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.AgeSexLayout ageSexLayout
        , androidx.constraintlayout.widget.Barrier barrier
        , com.evleto.live.component.view.BeautyView beautyView
        , com.evleto.live.component.view.PointConstraintLayout pointConstraintLayout
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , com.evleto.live.component.view.EmptyLayout emptyLayout
        , androidx.constraintlayout.helper.widget.Flow flow
        , android.widget.ImageView imageView
        , com.evleto.live.component.view.CircleImageView circleImageView
        , com.evleto.live.component.view.CircleImageView circleImageView2
        , com.evleto.live.component.view.CircleImageView circleImageView3
        , com.evleto.live.component.view.CircleImageView circleImageView4
        , com.evleto.live.component.view.CircleImageView circleImageView5
        , com.evleto.live.component.view.CircleImageView circleImageView6
        , com.evleto.live.component.view.PictureView ivHead
        , com.evleto.live.component.view.VipImageView vipLevelView
        , com.evleto.live.component.view.PictureView pictureView
        , android.widget.ImageView imageView2
        , com.evleto.live.component.view.CircleImageView circleImageView7
        , com.evleto.live.component.view.CircleImageView circleImageView8
        , com.evleto.live.component.view.CircleImageView circleImageView9
        , com.evleto.live.component.view.CircleImageView circleImageView10
        , com.evleto.live.component.view.CircleImageView circleImageView11
        , com.evleto.live.component.view.CircleImageView circleImageView12
        , android.widget.ImageView imageView3
        , android.widget.FrameLayout frameLayout
        , android.view.View view
        , androidx.recyclerview.widget.RecyclerView rvComment
        , android.widget.TextView tvNickname
        , android.widget.TextView tvContent
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , com.evleto.live.component.view.UserLevelLayout userLevelLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.barrier = barrier;
        this.beautyView = beautyView;
        this.pointConstraintLayout = pointConstraintLayout;
        this.constraintLayout = constraintLayout;
        this.emptyLayout = emptyLayout;
        this.flow = flow;
        this.imageView = imageView;
        this.circleImageView = circleImageView;
        this.circleImageView2 = circleImageView2;
        this.circleImageView3 = circleImageView3;
        this.circleImageView4 = circleImageView4;
        this.circleImageView5 = circleImageView5;
        this.circleImageView6 = circleImageView6;
        this.ivHead = ivHead;
        this.vipLevelView = vipLevelView;
        this.pictureView = pictureView;
        this.imageView2 = imageView2;
        this.circleImageView7 = circleImageView7;
        this.circleImageView8 = circleImageView8;
        this.circleImageView9 = circleImageView9;
        this.circleImageView10 = circleImageView10;
        this.circleImageView11 = circleImageView11;
        this.circleImageView12 = circleImageView12;
        this.imageView3 = imageView3;
        this.frameLayout = frameLayout;
        this.view = view;
        this.rvComment = rvComment;
        this.tvNickname = tvNickname;
        this.tvContent = tvContent;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.userLevelLayout = userLevelLayout;
        this.ivPlay = _root.findViewById(R.id.ivPlay);
        this.ivReport = _root.findViewById(R.id.iv_report);
        this.tvUserId = _root.findViewById(R.id.tvUserId);
        this.tvTime = _root.findViewById(R.id.tvTime);
        this.tvFollow = _root.findViewById(R.id.tv_follow);
        this.genderAgeView = _root.findViewById(R.id.genderAgeView);
        this.gradeLevelView = _root.findViewById(R.id.gradeLevelView);
        this.ivPhoto1 = _root.findViewById(R.id.iv_photo1);
        this.ivPhoto2 = _root.findViewById(R.id.iv_photo2);
        this.ivPhoto3 = _root.findViewById(R.id.iv_photo3);
        this.ivPhoto4 = _root.findViewById(R.id.iv_photo4);
        this.ivPhoto5 = _root.findViewById(R.id.iv_photo5);
        this.ivPhoto6 = _root.findViewById(R.id.iv_photo6);
        this.tvLike = _root.findViewById(R.id.tv_like);
        this.tvLikeUsers = _root.findViewById(R.id.tv_like_users);
        this.likeDivider = _root.findViewById(R.id.likeDivider);
        this.ivLikeUser1 = _root.findViewById(R.id.iv_like_user1);
        this.ivLikeUser2 = _root.findViewById(R.id.iv_like_user2);
        this.ivLikeUser3 = _root.findViewById(R.id.iv_like_user3);
        this.ivLikeUser4 = _root.findViewById(R.id.iv_like_user4);
        this.ivLikeUser5 = _root.findViewById(R.id.iv_like_user5);
        this.commentLayout = _root.findViewById(R.id.commentLayout);
        this.tvCommentCount = _root.findViewById(R.id.tv_comment);
        this.photoContainer = _root.findViewById(R.id.photoContainer);
        this.photoFlow = _root.findViewById(R.id.photoFlow);
        this.ivHeadBg = _root.findViewById(R.id.ivHeadBg);
        this.ivLikeAnim = _root.findViewById(R.id.ivLikeAnim);
    }

    public abstract void setExpanded(boolean expanded);

    public boolean getHasContent() {
        return mHasContentValue;
    }

    /** Stores the hasContent variable; the layout shows the content (expanded) or the empty notice. */
    public void setHasContent(boolean value) {
        this.mHasContentValue = value;
        setExpanded(value);
    }
}

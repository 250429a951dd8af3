package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.AuthScrollLayout;
import com.evleto.live.component.view.CircleConstraintLayout;
import com.evleto.live.component.view.FavorLayout;
import com.evleto.live.component.view.GiftControlLayout;
import com.evleto.live.component.view.PhotoView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.RocketImageView;
import com.evleto.live.component.view.VipEnterController;

/**
 * Holds a direct reference to each view in the live room layout. A concrete subclass finds the
 * views and passes them in already resolved, so this class only stores them.
 */
public abstract class LiveRoomLayoutBinding extends ViewDataBinding {

    /**
     * Holds the listener passed to setClickListener in a subclass. Nothing in this class reads it.
     */
    protected View.OnClickListener mClickListener;

    public final AuthScrollLayout authScrollLayout;

    /**
     * A Barrier is placed at the outer edge of the views it references and is never drawn, so it
     * has no content of its own to set.
     */
    public final Barrier barrier;

    public final CircleConstraintLayout circleLayout;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final View dividerView;

    public final FavorLayout favorLayout;

    public final FrameLayout frameLayout;

    public final ImageView coverImage;

    public final PictureView pictureFirst;

    public final PictureView pictureSecond;

    public final PhotoView photoView;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final PictureView pictureThird;

    public final ImageView imageFourth;

    public final PictureView pictureFourth;

    public final ImageView imageFifth;

    public final ImageView imageSixth;

    public final PictureView pictureFifth;

    public final ImageView imageSeventh;

    public final ImageView imageEighth;

    public final ImageView imageNinth;

    public final RocketImageView rocketImage;

    public final TextView titleText;

    public final ImageView imageTenth;

    public final FrameLayout overlayLayout;

    public final View overlayView;

    public final ConstraintLayout infoLayout;

    public final ConstraintLayout footerLayout;

    public final RecyclerView recyclerView;

    public final ConstraintLayout giftLayout;

    public final GiftControlLayout giftControl;

    /**
     * The view behind a ViewStubProxy exists only after the stub has been inflated. Until then
     * getRoot() returns null, so check for null before using it.
     */
    public final ViewStubProxy includeOne;

    /**
     * A Layer groups the views it references so that rotation, scale and translation set on it
     * apply to all of them together.
     */
    public final Layer layerView;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    public final TextView labelNine;

    public final TextView labelTen;

    public final TextView labelEleven;

    public final TextView labelTwelve;

    public final VipEnterController vipEnterController;

    public final ViewStubProxy includeTwo;

    public final ViewStubProxy includeThree;

    public final ViewStubProxy includeFour;

    public final ViewStubProxy includeFive;

    public final ViewStubProxy includeSix;

    public final ViewStubProxy includeSeven;

    /** The root of the room layout. */
    public final android.view.ViewGroup rootLayout;

    /** The gift banners, the VIP entry banner and the gift progress, under the names the room screens use. */
    public final GiftControlLayout giftBarrage;
    public final VipEnterController vipEnterView;

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView cashCount;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView anchorName;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView roomIdText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView coinCount;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView liveDuration;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView audienceCount;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView unreadBadge;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView speakerName;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView coinDeltaFirst;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView coinDeltaSecond;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView anchorAvatar;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView pipAvatar;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView speakerAvatar;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView speakerFrame;
    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView speakingAnim;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView passwordIcon;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView pipLabel;
    /** Looked up by id once the layout is bound. */
    public final android.view.View queueIndicator;
    /** Looked up by id once the layout is bound. */
    public final android.view.View pkButton;
    /** Looked up by id once the layout is bound. */
    public final android.view.View inviteView;
    /** Looked up by id once the layout is bound. */
    public final android.view.View broadcastView;
    /** Looked up by id once the layout is bound. */
    public final android.view.View guestView;
    /** Looked up by id once the layout is bound. */
    public final android.view.View hostToolsView;
    /** Looked up by id once the layout is bound. */
    public final android.view.View noviceTaskView;
    /** Looked up by id once the layout is bound. */
    public final android.view.View moreToolsView;
    /** Looked up by id once the layout is bound. */
    public final android.view.View followView;
    /** Looked up by id once the layout is bound. */
    public final android.view.View animView;
    /** Looked up by id once the layout is bound. */
    public final android.view.View effectAnchorView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.LinearLayout speakingLayout;
    /** Looked up by id once the layout is bound. */
    public final android.widget.LinearLayout giftRecordLayout;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.ConstraintLayout topInfoLayout;
    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView userRecycler;
    public final AuthScrollLayout giftProgressView;
    public final RocketImageView countdownBanner;
    /** Stub looked up by id once the layout is bound; inflated on demand. */
    public final ViewStubProxy stickerStub;
    /** Stub looked up by id once the layout is bound; inflated on demand. */
    public final ViewStubProxy sbLayoutStub;
    /** Stub looked up by id once the layout is bound; inflated on demand. */
    public final ViewStubProxy barrageControlStub;

    /**
     * Many parameters share a type, so a swapped argument still compiles and sends a view to the
     * wrong field. To add a view, add a field here, a parameter in the same position and the
     * matching argument in the subclass.
     */
    protected LiveRoomLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AuthScrollLayout authScrollLayout, Barrier barrier, CircleConstraintLayout circleLayout, ConstraintLayout topLayout, ConstraintLayout bottomLayout, View dividerView, FavorLayout favorLayout, FrameLayout frameLayout, ImageView coverImage, PictureView pictureFirst, PictureView pictureSecond, PhotoView photoView, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, PictureView pictureThird, ImageView imageFourth, PictureView pictureFourth, ImageView imageFifth, ImageView imageSixth, PictureView pictureFifth, ImageView imageSeventh, ImageView imageEighth, ImageView imageNinth, RocketImageView rocketImage, TextView titleText, ImageView imageTenth, FrameLayout overlayLayout, View overlayView, ConstraintLayout infoLayout, ConstraintLayout footerLayout, RecyclerView recyclerView, ConstraintLayout giftLayout, GiftControlLayout giftControl, ViewStubProxy includeOne, Layer layerView, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven, TextView labelTwelve, VipEnterController vipEnterController, ViewStubProxy includeTwo, ViewStubProxy includeThree, ViewStubProxy includeFour, ViewStubProxy includeFive, ViewStubProxy includeSix, ViewStubProxy includeSeven) {
        // localFieldCount is the number of observable fields the superclass watches for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.authScrollLayout = authScrollLayout;
        this.barrier = barrier;
        this.circleLayout = circleLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.dividerView = dividerView;
        this.favorLayout = favorLayout;
        this.frameLayout = frameLayout;
        this.coverImage = coverImage;
        this.pictureFirst = pictureFirst;
        this.pictureSecond = pictureSecond;
        this.photoView = photoView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.pictureThird = pictureThird;
        this.imageFourth = imageFourth;
        this.pictureFourth = pictureFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.pictureFifth = pictureFifth;
        this.imageSeventh = imageSeventh;
        this.imageEighth = imageEighth;
        this.imageNinth = imageNinth;
        this.rocketImage = rocketImage;
        this.titleText = titleText;
        this.imageTenth = imageTenth;
        this.overlayLayout = overlayLayout;
        this.overlayView = overlayView;
        this.infoLayout = infoLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.giftLayout = giftLayout;
        this.giftControl = giftControl;
        this.includeOne = includeOne;
        this.layerView = layerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.vipEnterController = vipEnterController;
        this.includeTwo = includeTwo;
        this.includeThree = includeThree;
        this.includeFour = includeFour;
        this.includeFive = includeFive;
        this.includeSix = includeSix;
        this.includeSeven = includeSeven;
        this.rootLayout = (android.view.ViewGroup) root;
        this.giftBarrage = giftControl;
        this.vipEnterView = vipEnterController;
        this.cashCount = root.findViewById(R.id.cashCount);
        this.anchorName = root.findViewById(R.id.anchorName);
        this.roomIdText = root.findViewById(R.id.roomIdText);
        this.coinCount = root.findViewById(R.id.coinCount);
        this.liveDuration = root.findViewById(R.id.liveDuration);
        this.audienceCount = root.findViewById(R.id.audienceCount);
        this.unreadBadge = root.findViewById(R.id.unreadBadge);
        this.speakerName = root.findViewById(R.id.speakerName);
        this.coinDeltaFirst = root.findViewById(R.id.coinDeltaFirst);
        this.coinDeltaSecond = root.findViewById(R.id.coinDeltaSecond);
        this.anchorAvatar = root.findViewById(R.id.anchorAvatar);
        this.pipAvatar = root.findViewById(R.id.pipAvatar);
        this.speakerAvatar = root.findViewById(R.id.speakerAvatar);
        this.speakerFrame = root.findViewById(R.id.speakerFrame);
        this.speakingAnim = root.findViewById(R.id.speakingAnim);
        this.passwordIcon = root.findViewById(R.id.passwordIcon);
        this.pipLabel = root.findViewById(R.id.pipLabel);
        this.queueIndicator = root.findViewById(R.id.queueIndicator);
        this.pkButton = root.findViewById(R.id.pkButton);
        this.inviteView = root.findViewById(R.id.inviteView);
        this.broadcastView = root.findViewById(R.id.broadcastView);
        this.guestView = root.findViewById(R.id.guestView);
        this.hostToolsView = root.findViewById(R.id.hostToolsView);
        this.noviceTaskView = root.findViewById(R.id.noviceTaskView);
        this.moreToolsView = root.findViewById(R.id.moreToolsView);
        this.followView = root.findViewById(R.id.followView);
        this.animView = root.findViewById(R.id.animView);
        this.effectAnchorView = root.findViewById(R.id.effectAnchorView);
        this.speakingLayout = root.findViewById(R.id.speakingLayout);
        this.giftRecordLayout = root.findViewById(R.id.giftRecordLayout);
        this.topInfoLayout = root.findViewById(R.id.topInfoLayout);
        this.userRecycler = root.findViewById(R.id.userRecycler);
        this.giftProgressView = authScrollLayout;
        this.countdownBanner = rocketImage;
        this.stickerStub = new ViewStubProxy((android.view.ViewStub) root.findViewById(R.id.stickerStub));
        this.stickerStub.setContainingBinding(this);
        this.sbLayoutStub = new ViewStubProxy((android.view.ViewStub) root.findViewById(R.id.sbLayoutStub));
        this.sbLayoutStub.setContainingBinding(this);
        this.barrageControlStub = new ViewStubProxy((android.view.ViewStub) root.findViewById(R.id.barrageControlStub));
        this.barrageControlStub.setContainingBinding(this);
    }

    /**
     * Abstract, so each layout variant decides how a new listener reaches its views and when a
     * rebind is requested.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}

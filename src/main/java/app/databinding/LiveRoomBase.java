/*
 * Exposes the room layout's views under a second set of names: the constructor passes every view
 * to the LiveRoomLayoutBinding superclass unchanged and then points twelve final fields at some of
 * those same objects. No view is created or looked up here, so each alias and its source name
 * refer to one instance. Seven of the aliases are ViewStubProxy wrappers whose views exist only
 * after their stub is inflated.
 */
package app.databinding;

/**
 * The live room layout binding under the names its room binding uses for some of the views.
 */
public abstract class LiveRoomBase extends LiveRoomLayoutBinding {

    /**
     * Alias of the topLayout argument, not a separate container.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Alias of pictureFirst, the first of the five PictureView arguments.
     */
    public final com.evleto.live.component.view.PictureView picture;
    /**
     * Refers to the view passed as imageEighth; the names differ but it is the same ImageView.
     */
    public final android.widget.ImageView imageEleventh;
    /**
     * Alias of overlayView, typed as a plain View, so callers need a cast for anything
     * view-specific.
     */
    public final android.view.View startNext;
    /**
     * Alias of recyclerView; no adapter or layout manager is set here.
     */
    public final androidx.recyclerview.widget.RecyclerView photoList;
    /**
     * Proxies for included stubs: until a stub is inflated only its ViewStub is available, and
     * getRoot returns null.
     */
    public final androidx.databinding.ViewStubProxy audioStatusStub;
    public final androidx.databinding.ViewStubProxy entryStatusStub;
    public final androidx.databinding.ViewStubProxy favorSecondLabelStub;
    public final androidx.databinding.ViewStubProxy giftLabelStub;
    public final androidx.databinding.ViewStubProxy noticeLastStub;
    public final androidx.databinding.ViewStubProxy photoValueStub;
    public final androidx.databinding.ViewStubProxy seatStatusStub;

    /** Set by setClickListener. */
    protected android.view.View.OnClickListener clickListener;

    /**
     * Takes views in the order the superclass expects; none is checked for null here.
     */
    protected LiveRoomBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.AuthScrollLayout authScrollLayout
        , androidx.constraintlayout.widget.Barrier barrier
        , com.evleto.live.component.view.CircleConstraintLayout circleLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.view.View dividerView
        , com.evleto.live.component.view.FavorLayout favorLayout
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView coverImage
        , com.evleto.live.component.view.PictureView pictureFirst
        , com.evleto.live.component.view.PictureView pictureSecond
        , com.evleto.live.component.view.PhotoView photoView
        , android.widget.ImageView imageFirst
        , android.widget.ImageView imageSecond
        , android.widget.ImageView imageThird
        , com.evleto.live.component.view.PictureView pictureThird
        , android.widget.ImageView imageFourth
        , com.evleto.live.component.view.PictureView pictureFourth
        , android.widget.ImageView imageFifth
        , android.widget.ImageView imageSixth
        , com.evleto.live.component.view.PictureView pictureFifth
        , android.widget.ImageView imageSeventh
        , android.widget.ImageView imageEighth
        , android.widget.ImageView imageNinth
        , com.evleto.live.component.view.RocketImageView rocketImage
        , android.widget.TextView titleText
        , android.widget.ImageView imageTenth
        , android.widget.FrameLayout overlayLayout
        , android.view.View overlayView
        , androidx.constraintlayout.widget.ConstraintLayout infoLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout giftLayout
        , com.evleto.live.component.view.GiftControlLayout giftControl
        , androidx.databinding.ViewStubProxy includeOne
        , androidx.constraintlayout.helper.widget.Layer layerView
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , android.widget.TextView labelThree
        , android.widget.TextView labelFour
        , android.widget.TextView labelFive
        , android.widget.TextView labelSix
        , android.widget.TextView labelSeven
        , android.widget.TextView labelEight
        , android.widget.TextView labelNine
        , android.widget.TextView labelTen
        , android.widget.TextView labelEleven
        , android.widget.TextView labelTwelve
        , com.evleto.live.component.view.VipEnterController vipEnterController
        , androidx.databinding.ViewStubProxy includeTwo
        , androidx.databinding.ViewStubProxy includeThree
        , androidx.databinding.ViewStubProxy includeFour
        , androidx.databinding.ViewStubProxy includeFive
        , androidx.databinding.ViewStubProxy includeSix
        , androidx.databinding.ViewStubProxy includeSeven
    ) {
        // Java requires this call first, so the aliases below are set only after the superclass
        // has stored the views. Arguments are positional: swapping two of the same type, such as
        // imageEighth and imageNinth, still compiles but points names at the wrong view.
        super(_bindingComponent, _root, _localFieldCount
            , authScrollLayout
            , barrier
            , circleLayout
            , topLayout
            , bottomLayout
            , dividerView
            , favorLayout
            , frameLayout
            , coverImage
            , pictureFirst
            , pictureSecond
            , photoView
            , imageFirst
            , imageSecond
            , imageThird
            , pictureThird
            , imageFourth
            , pictureFourth
            , imageFifth
            , imageSixth
            , pictureFifth
            , imageSeventh
            , imageEighth
            , imageNinth
            , rocketImage
            , titleText
            , imageTenth
            , overlayLayout
            , overlayView
            , infoLayout
            , footerLayout
            , recyclerView
            , giftLayout
            , giftControl
            , includeOne
            , layerView
            , labelOne
            , labelTwo
            , labelThree
            , labelFour
            , labelFive
            , labelSix
            , labelSeven
            , labelEight
            , labelNine
            , labelTen
            , labelEleven
            , labelTwelve
            , vipEnterController
            , includeTwo
            , includeThree
            , includeFour
            , includeFive
            , includeSix
            , includeSeven
        );
        // Each assignment copies a reference, so these fields stay fixed for the binding's life
        // and share whatever the superclass does to the same views.
        this.contentLayout = topLayout;
        this.picture = pictureFirst;
        // Takes imageEighth, so changing which parameter feeds this line changes the view reached
        // through imageEleventh.
        this.imageEleventh = imageEighth;
        this.startNext = overlayView;
        this.photoList = recyclerView;
        // includeOne through includeSeven map in order to the seven stub aliases, audioStatusStub
        // to seatStatusStub; the proxies are shared with the superclass, so inflating through
        // either name inflates the same stub.
        this.audioStatusStub = includeOne;
        this.entryStatusStub = includeTwo;
        this.favorSecondLabelStub = includeThree;
        this.giftLabelStub = includeFour;
        this.noticeLastStub = includeFive;
        this.photoValueStub = includeSix;
        this.seatStatusStub = includeSeven;
    }
}

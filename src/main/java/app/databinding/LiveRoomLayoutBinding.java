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
    }

    /**
     * Abstract, so each layout variant decides how a new listener reaches its views and when a
     * rebind is requested.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}

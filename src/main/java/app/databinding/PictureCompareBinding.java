/*
 * Exposes a title TextView, a left and a right PictureView and a bottom TextView, given by a
 * subclass constructor in that order and stored with no state of their own.
 */
package app.databinding;

public abstract class PictureCompareBinding extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.PictureView leftPicture;
    public final com.evleto.live.component.view.PictureView rightPicture;
    public final android.widget.TextView bottomText;
    public final android.widget.TextView titleText;

    protected PictureCompareBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText
        , com.evleto.live.component.view.PictureView leftPicture
        , com.evleto.live.component.view.PictureView rightPicture
        , android.widget.TextView bottomText
    ) {
        // leftPicture and rightPicture are adjacent arguments of the same type, so passing them
        // reversed compiles and mirrors the comparison.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftPicture = leftPicture;
        this.rightPicture = rightPicture;
        this.bottomText = bottomText;
    }
}

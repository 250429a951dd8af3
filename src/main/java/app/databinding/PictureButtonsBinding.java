/*
 * Holds play and share Buttons, an ImageView, a PictureView and a name TextView passed by a
 * subclass, plus a click listener that subclasses store through setClickListener and callers read
 * through getClickListener.
 */
package app.databinding;

/**
 * 图片和按钮
 */
public abstract class PictureButtonsBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView coverImage;
    public final android.widget.TextView nameText;
    public final android.widget.Button playButton;
    public final com.evleto.live.component.view.PictureView pictureView;
    public final android.widget.Button shareButton;

    protected PictureButtonsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button playButton
        , android.widget.Button shareButton
        , android.widget.ImageView coverImage
        , com.evleto.live.component.view.PictureView pictureView
        , android.widget.TextView nameText
    ) {
        // playButton and shareButton are both Buttons in the first two slots, so a swapped pair
        // compiles and routes clicks to the wrong field.
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.shareButton = shareButton;
        this.coverImage = coverImage;
        this.pictureView = pictureView;
        this.nameText = nameText;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    protected android.view.View.OnClickListener clickListener;

    /**
     * Returns the listener reference held in the field, or null while none has been stored.
     */
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}

/*
 * Holds two ImageViews, a RatingBar and a score TextView given by a subclass constructor; nothing
 * here links the bar to the text, so code that sets a rating must also update scoreText itself.
 */
package app.databinding;

public abstract class RatingBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.TextView scoreText;

    protected RatingBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.RatingBar ratingBar
        , android.widget.TextView scoreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.ratingBar = ratingBar;
        this.scoreText = scoreText;
    }
}

/*
 * Keeps the layout's only bound view, a CircleImageView, in the final field avatarImage, taken
 * from a subclass constructor; the other three arguments go straight to ViewDataBinding.
 */
package app.databinding;

public abstract class AvatarBinding extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.CircleImageView avatarImage;

    protected AvatarBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.CircleImageView avatarImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }
}

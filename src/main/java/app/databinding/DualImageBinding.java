/*
 * Keeps two ImageViews from a subclass constructor as final fields: firstImage is the first view
 * argument and secondImage the second, and passing them reversed still compiles.
 */
package app.databinding;

/**
 * 双图显示
 */
public abstract class DualImageBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;

    protected DualImageBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}

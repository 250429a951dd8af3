/*
 * Stores a picture view and a text view that a subclass constructor passes in, after handing the
 * binding component, root and observable-field count up to ViewDataBinding.
 */
package app.databinding;

/**
 * Base for a gallery cell: a picture with its label.
 */
public abstract class PhotoGalleryBase extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.PictureView picture;
    public final android.widget.TextView label;

    protected PhotoGalleryBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.PictureView picture
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
        this.label = label;
    }
}

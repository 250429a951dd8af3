/*
 * Abstract base that keeps the one PictureView a concrete item binding maps, as a public final
 * field.
 */
package app.databinding;

/**
 * Base for an item that shows one picture.
 */
public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.PictureView imageView;

    /**
     * _localFieldCount passes straight to ViewDataBinding unchanged.
     */
    protected ItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.PictureView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}

/*
 * Holds the six child views of a picture list item as public final fields. Each is assigned once
 * from the constructor's arguments, so subclasses and callers can reach them directly.
 */
package app.databinding;

/**
 * Base for a picture list item: picture, icon, a nested list, an action button and two texts.
 */
public abstract class PictureListBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.PictureView pictureView;
    public final android.widget.ImageView iconView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button actionButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    /**
     * Views arrive in field order, after the base class's three arguments.
     */
    protected PictureListBinding2(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.PictureView pictureView
        , android.widget.ImageView iconView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button actionButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        // The base constructor must run first; _localFieldCount tells it how many observable
        // fields a subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

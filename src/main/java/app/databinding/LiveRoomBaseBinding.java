package app.databinding;

/**
 * Base for an option card: icon, title and value.
 */
public abstract class LiveRoomBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView textView;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.Group passwordGroup;
    /** Looked up by id once the layout is bound. */
    public final android.view.View divider;

    protected LiveRoomBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.ImageView imageView
        , android.widget.TextView titleText
        , android.widget.TextView valueText
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.imageView = imageView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.textView = textView;
        this.passwordGroup = _root.findViewById(R.id.passwordGroup);
        this.divider = _root.findViewById(R.id.divider);
    }
}

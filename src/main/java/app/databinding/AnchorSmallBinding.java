package app.databinding;

public abstract class AnchorSmallBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView avatarPicture;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView nameText;

    protected AnchorSmallBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarPicture = _root.findViewById(R.id.avatarPicture);
        this.nameText = _root.findViewById(R.id.nameText);
    }
}

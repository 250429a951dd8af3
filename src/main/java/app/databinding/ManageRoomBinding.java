package app.databinding;

public abstract class ManageRoomBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView roomPicture;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView nameText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView roomIdText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView leadIcon;

    protected ManageRoomBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roomPicture = _root.findViewById(R.id.roomPicture);
        this.nameText = _root.findViewById(R.id.nameText);
        this.roomIdText = _root.findViewById(R.id.roomIdText);
        this.leadIcon = _root.findViewById(R.id.leadIcon);
    }
}

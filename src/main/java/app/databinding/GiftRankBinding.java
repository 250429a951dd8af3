package app.databinding;

public abstract class GiftRankBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView rankText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView badgeIcon;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView avatarPicture;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView nameText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView countText;

    protected GiftRankBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankText = _root.findViewById(R.id.rankText);
        this.badgeIcon = _root.findViewById(R.id.badgeIcon);
        this.avatarPicture = _root.findViewById(R.id.avatarPicture);
        this.nameText = _root.findViewById(R.id.nameText);
        this.countText = _root.findViewById(R.id.countText);
    }
}

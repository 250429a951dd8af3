package app.databinding;

import app.R;

public abstract class FamilyCenterBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView avatarView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView nameText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView memberCountText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.LinearLayout manageLayout;
    /** Looked up by id once the layout is bound. */
    public final android.widget.LinearLayout joinLayout;
    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FamilyCenterBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = _root.findViewById(R.id.avatarView);
        this.nameText = _root.findViewById(R.id.nameText);
        this.memberCountText = _root.findViewById(R.id.memberCountText);
        this.manageLayout = _root.findViewById(R.id.manageLayout);
        this.joinLayout = _root.findViewById(R.id.joinLayout);
        this.recyclerView = _root.findViewById(R.id.recyclerView);
    }
}

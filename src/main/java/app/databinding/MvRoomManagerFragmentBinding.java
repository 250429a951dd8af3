package app.databinding;

public abstract class MvRoomManagerFragmentBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView topAvatar;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView nicknameText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView idText;
    /** Value of the hasItems variable. */
    protected boolean mHasItemsValue;

    protected MvRoomManagerFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = _root.findViewById(R.id.recyclerView);
        this.topAvatar = _root.findViewById(R.id.topAvatar);
        this.nicknameText = _root.findViewById(R.id.nicknameText);
        this.idText = _root.findViewById(R.id.idText);
    }

    public boolean getHasItems() {
        return mHasItemsValue;
    }

    /** Stores the hasItems variable and schedules a rebind. */
    public void setHasItems(boolean value) {
        this.mHasItemsValue = value;
        requestRebind();
    }
}

package app.databinding;

public abstract class GoodsItemBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView goodsImage;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView nameText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView countText;

    protected GoodsItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsImage = _root.findViewById(R.id.goodsImage);
        this.nameText = _root.findViewById(R.id.nameText);
        this.countText = _root.findViewById(R.id.countText);
    }
}

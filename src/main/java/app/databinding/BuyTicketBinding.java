package app.databinding;

public abstract class BuyTicketBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvPrice;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvPriceLabel;
    /** Looked up by id once the layout is bound. */
    public final android.widget.LinearLayout layoutLevel;
    /** Looked up by id once the layout is bound. */
    public final android.widget.LinearLayout layoutNormal;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView ivLevel;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvFreeTips;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView ivPaidCheck;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView ivFreeCheck;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvConfirm;

    protected BuyTicketBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrice = _root.findViewById(R.id.tvPrice);
        this.tvPriceLabel = _root.findViewById(R.id.tvPriceLabel);
        this.layoutLevel = _root.findViewById(R.id.layoutLevel);
        this.layoutNormal = _root.findViewById(R.id.layoutNormal);
        this.ivLevel = _root.findViewById(R.id.ivLevel);
        this.tvFreeTips = _root.findViewById(R.id.tvFreeTips);
        this.ivPaidCheck = _root.findViewById(R.id.ivPaidCheck);
        this.ivFreeCheck = _root.findViewById(R.id.ivFreeCheck);
        this.tvConfirm = _root.findViewById(R.id.tv_confirm);
    }
}

package app.databinding;

public abstract class TaskRewardBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView iconView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView nameText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView cashText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.Button actionButton;

    protected TaskRewardBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = _root.findViewById(R.id.iconView);
        this.nameText = _root.findViewById(R.id.nameText);
        this.cashText = _root.findViewById(R.id.cashText);
        this.actionButton = _root.findViewById(R.id.actionButton);
    }
}

package app.databinding;

public abstract class DialogFlowScrollBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final android.widget.ScrollView scrollView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.LinearLayout flowLayout;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView subtitleText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView actionText;

    protected DialogFlowScrollBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = _root.findViewById(R.id.scrollView);
        this.flowLayout = _root.findViewById(R.id.flowLayout);
        this.subtitleText = _root.findViewById(R.id.subtitleText);
        this.actionText = _root.findViewById(R.id.actionText);
    }
}

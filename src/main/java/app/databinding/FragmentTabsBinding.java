package app.databinding;

public abstract class FragmentTabsBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView ivBack;
    /** Looked up by id once the layout is bound. */
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    /** Looked up by id once the layout is bound. */
    public final androidx.viewpager.widget.ViewPager viewPager;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.ConstraintLayout clToolbar;

    protected FragmentTabsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = _root.findViewById(R.id.ivBack);
        this.magicIndicator = _root.findViewById(R.id.magicIndicator);
        this.viewPager = _root.findViewById(R.id.viewPager);
        this.clToolbar = _root.findViewById(R.id.clToolbar);
    }
}

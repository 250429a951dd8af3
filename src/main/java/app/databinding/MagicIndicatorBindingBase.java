/*
 * Holds the views of a tabbed page for its binding subclasses. The root constraint layout, a back
 * button, a tab indicator and the pager under it arrive as constructor arguments. The toolbar is
 * looked up from the root by id after the super call.
 */
package app.databinding;

/**
 * Base for a tab page: a MagicIndicator over a ViewPager.
 */
public abstract class MagicIndicatorBindingBase extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView backButton;
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    public final androidx.viewpager.widget.ViewPager viewPager;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.ConstraintLayout clToolbar;

    protected MagicIndicatorBindingBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView backButton
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        // findViewById returns null when the inflated layout has no view with that id, so code
        // reading clToolbar must allow it to be null.
        this.clToolbar = _root.findViewById(R.id.clToolbar);
    }
}

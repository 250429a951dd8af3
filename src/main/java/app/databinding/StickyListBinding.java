/*
 * Holds header and footer LinearLayouts, a StickyLayout, a title TextView and six tab TextViews
 * passed by a subclass constructor, with no bound values of its own.
 */
package app.databinding;

public abstract class StickyListBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout footerLayout;
    public final android.widget.LinearLayout headerLayout;
    public final com.evleto.live.base.view.StickyLayout stickyLayout;
    /**
     * The tab fields are declared in alphabetical order but passed one to six, so match arguments
     * by name, not by this declaration order.
     */
    public final android.widget.TextView tabFiveText;
    public final android.widget.TextView tabFourText;
    public final android.widget.TextView tabOneText;
    public final android.widget.TextView tabSixText;
    public final android.widget.TextView tabThreeText;
    public final android.widget.TextView tabTwoText;
    public final android.widget.TextView titleText;

    protected StickyListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout headerLayout
        , android.widget.LinearLayout footerLayout
        , com.evleto.live.base.view.StickyLayout stickyLayout
        , android.widget.TextView titleText
        , android.widget.TextView tabOneText
        , android.widget.TextView tabTwoText
        , android.widget.TextView tabThreeText
        , android.widget.TextView tabFourText
        , android.widget.TextView tabFiveText
        , android.widget.TextView tabSixText
    ) {
        // Seven TextViews arrive in a row, title then tabs one to six, and any two swapped
        // compile; the same holds for headerLayout and footerLayout, which are both LinearLayouts.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.stickyLayout = stickyLayout;
        this.titleText = titleText;
        this.tabOneText = tabOneText;
        this.tabTwoText = tabTwoText;
        this.tabThreeText = tabThreeText;
        this.tabFourText = tabFourText;
        this.tabFiveText = tabFiveText;
        this.tabSixText = tabSixText;
    }
}

/*
 * Holds eleven views of a sticky-header page as public final fields, each set once by the
 * constructor from the arguments a subclass passes. The views are two linear layouts, a list, the
 * sticky container and seven text views. It reads nothing and binds nothing itself, and the base
 * binding class gets only the component, root and local field count.
 */
package app.databinding;

/**
 * Base for a page whose tab row sticks to the top while the list scrolls.
 */
public abstract class StickyLayoutBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout tabLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.evleto.live.base.view.StickyLayout stickyLayout;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;

    /**
     * Arguments are stored by position. The seven TextView parameters share a type, so passing
     * them in another order compiles yet leaves each field naming the wrong view.
     */
    protected StickyLayoutBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout headerLayout
        , android.widget.LinearLayout tabLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.evleto.live.base.view.StickyLayout stickyLayout
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
    ) {
        // The base constructor runs first, as Java requires, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.stickyLayout = stickyLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }
}

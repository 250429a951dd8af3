/*
 * Collects six ConstraintLayouts, a FrameLayout, an ImageView, five WebpViews and five TextViews
 * from a subclass constructor, finds one more view, viewTabBg, by id under the root, and keeps an
 * int mode that subclasses store through setMode. No getter for mode is declared, so only
 * subclasses and this package can read it back.
 */
package app.databinding;

public abstract class RoomGridBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout leftLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rightLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView contentText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView tagText;
    public final android.widget.TextView titleText;
    /**
     * The five WebpViews are separate fields rather than an array, so code that goes over them
     * must name each one from webpOne to webpFive.
     */
    public final com.evleto.live.component.view.WebpView webpFive;
    public final com.evleto.live.component.view.WebpView webpFour;
    public final com.evleto.live.component.view.WebpView webpOne;
    public final com.evleto.live.component.view.WebpView webpThree;
    public final com.evleto.live.component.view.WebpView webpTwo;

    /** Looked up by id once the layout is bound. */
    public final android.view.View viewTabBg;

    protected RoomGridBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView imageView
        , com.evleto.live.component.view.WebpView webpOne
        , com.evleto.live.component.view.WebpView webpTwo
        , com.evleto.live.component.view.WebpView webpThree
        , com.evleto.live.component.view.WebpView webpFour
        , com.evleto.live.component.view.WebpView webpFive
        , androidx.constraintlayout.widget.ConstraintLayout leftLayout
        , androidx.constraintlayout.widget.ConstraintLayout rightLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView contentText
        , android.widget.TextView tagText
        , android.widget.TextView footerText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        // Argument order differs from field order: rootLayout, topLayout and bottomLayout come
        // first, leftLayout and rightLayout follow the WebpViews, and footerLayout is last, after
        // footerText. With six ConstraintLayouts and five TextViews, a misplaced argument of
        // either type still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.webpOne = webpOne;
        this.webpTwo = webpTwo;
        this.webpThree = webpThree;
        this.webpFour = webpFour;
        this.webpFive = webpFive;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.tagText = tagText;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        // viewTabBg is typed as a plain View, so any view with that id fits, and it is null when
        // _root has none.
        this.viewTabBg = _root.findViewById(R.id.viewTabBg);
    }

    public abstract void setMode(int mode);

    /**
     * mode starts at 0 and is not range-checked here.
     */
    protected int mode;
}

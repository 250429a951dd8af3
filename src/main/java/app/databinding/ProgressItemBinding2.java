/*
 * Holds a custom ProgressBar and three TextViews passed by a subclass, and finds a fourth
 * TextView, text3, by id under the root.
 */
package app.databinding;

/**
 * 进度条
 */
public abstract class ProgressItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.ProgressBar progressBar;
    public final android.widget.TextView percentText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView titleText;

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView text3;

    protected ProgressItemBinding2(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.ProgressBar progressBar
        , android.widget.TextView titleText
        , android.widget.TextView percentText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.percentText = percentText;
        this.statusText = statusText;
        // The id comes from app.R; at run time findViewById returns null when no view under _root
        // carries it, and the final field keeps that null.
        this.text3 = _root.findViewById(app.R.id.text3);
    }
}

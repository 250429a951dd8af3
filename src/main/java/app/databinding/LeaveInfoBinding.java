/*
 * Abstract base that holds seventeen views as public final fields, each assigned once by the
 * protected constructor from views a concrete subclass maps. Besides one Button and one ImageView,
 * it keeps three ConstraintLayout Guidelines and twelve TextViews. No dirty flags, setters or
 * binding logic live here; the subclass supplies those.
 */
package app.databinding;

/**
 * Base for the summary shown when a live ends: time, duration, viewers, heat and income.
 */
public abstract class LeaveInfoBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button confirmButton;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.constraintlayout.widget.Guideline guideline2;
    public final androidx.constraintlayout.widget.Guideline guideline3;
    public final android.widget.ImageView ivBackground;
    public final android.widget.TextView tvLiveTime;
    public final android.widget.TextView tvLiveDuration;
    public final android.widget.TextView tvViewCount;
    public final android.widget.TextView tvHotCount;
    public final android.widget.TextView tvReceive;
    public final android.widget.TextView typeTag;
    public final android.widget.TextView tvLiveTimeLabel;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;

    /**
     * Arguments are positional and twelve share the TextView type, so a subclass that swaps two of
     * them still compiles but puts text in the wrong view. Keep the argument order matched to the
     * fields.
     */
    protected LeaveInfoBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , android.widget.ImageView ivBackground
        , android.widget.TextView tvLiveTime
        , android.widget.TextView tvLiveDuration
        , android.widget.TextView tvViewCount
        , android.widget.TextView tvHotCount
        , android.widget.TextView tvReceive
        , android.widget.TextView typeTag
        , android.widget.TextView tvLiveTimeLabel
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
    ) {
        // _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields it
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.ivBackground = ivBackground;
        this.tvLiveTime = tvLiveTime;
        this.tvLiveDuration = tvLiveDuration;
        this.tvViewCount = tvViewCount;
        this.tvHotCount = tvHotCount;
        this.tvReceive = tvReceive;
        this.typeTag = typeTag;
        this.tvLiveTimeLabel = tvLiveTimeLabel;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
}

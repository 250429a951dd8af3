/*
 * Abstract binding holding eight text views passed in by subclasses, plus a click handler variable
 * whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding2 extends ViewDataBinding {
    public final android.widget.TextView sixthText;
    public final android.widget.TextView seventhText;
    public final android.widget.TextView eighthText;
    public final android.widget.TextView fourthText;
    public final android.widget.TextView fifthText;
    public final android.widget.TextView thirdText;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;

    /**
     * The eight text views are taken first to eighth, and each lands in the field of the same
     * ordinal. The fields are declared in a different order, but assignment is by name, so only
     * the argument order matters.
     */
    protected StatsBinding2(Object component, View view, int limit,
                            android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText, android.widget.TextView fourthText, android.widget.TextView fifthText, android.widget.TextView sixthText, android.widget.TextView seventhText, android.widget.TextView eighthText
    ) {
        super(component, view, limit);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }

    /* Base Getters & Setters */
    protected View.OnClickListener clickHandler;

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}

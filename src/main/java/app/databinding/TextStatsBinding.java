/*
 * Holds five text views of one layout, filled by position in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextStatsBinding extends ViewDataBinding {

    public final TextView fifthText;

    public final TextView fourthText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView firstText;

    /**
     * Each text argument becomes the field with the matching ordinal name, so textView is
     * firstText and textView5 is fifthText, even though the fields are declared in another order.
     */
    protected TextStatsBinding(Object bindingComponent, View root, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, i);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
    }
}

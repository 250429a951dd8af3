/*
 * Abstract binding holding a title and a subtitle text view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    /**
     * The title comes before the subtitle in the arguments, the reverse of the field order. Both
     * are TextView, so a swap would still compile.
     */
    protected TextPairBinding2(Object component, View view, int limit,
                               android.widget.TextView titleText, android.widget.TextView subtitleText
    ) {
        super(component, view, limit);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

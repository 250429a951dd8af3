/*
 * Exposes three numbered text views, a button and a footer text of one layout, each stored once by
 * the protected constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextsButtonBinding extends ViewDataBinding {
    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final Button actionButton;

    public final TextView footerText;

    /**
     * The four TextView parameters are bound by position, so swapping two compiles but shows text
     * in the wrong view.
     */
    protected TextsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView firstText, TextView secondText, TextView thirdText,
                                 Button actionButton, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }
}

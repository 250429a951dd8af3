/*
 * Holds three text views of one layout as public final fields assigned by the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * All three parameters are TextViews, so only their order maps them to the numbered fields.
     */
    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}

/*
 * Holds four text views of one layout plus a click listener slot; subclasses implement
 * setClickListener, while getClickListener reads back the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextClickBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    protected FourTextClickBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView firstText, TextView secondText, TextView thirdText,
                                   TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Abstract, so the concrete binding decides how the listener reaches the views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Returns null until a subclass assigns clickListener, since the field has no initializer.
     */
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

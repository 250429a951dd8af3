/*
 * Exposes one button, one image view and two text views of an inflated layout as public final
 * fields on a ViewDataBinding. A concrete subclass passes the views in through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
    public final Button actionButton;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView descText;

    /**
     * Views are matched by position, so the two TextView parameters can be swapped without a
     * compile error.
     */
    protected ButtonImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button actionButton, ImageView iconImage, TextView titleText,
                                     TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descText = descText;
    }
}

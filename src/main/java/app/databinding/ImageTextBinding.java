package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding pairing an icon with a title text. Both fields are final.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final TextView titleText;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}

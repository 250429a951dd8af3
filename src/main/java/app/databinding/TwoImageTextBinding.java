/*
 * Binds a left image view, a right image view and a title text view of one layout, each stored
 * once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageTextBinding extends ViewDataBinding {
    public final ImageView leftImage;

    public final ImageView rightImage;

    public final TextView titleText;

    /**
     * leftImage and rightImage share a type, so their order alone decides which side each field
     * holds.
     */
    protected TwoImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView leftImage, ImageView rightImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }
}

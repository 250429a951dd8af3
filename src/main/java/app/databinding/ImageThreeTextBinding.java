/*
 * Abstract binding base holding an ImageView and three TextViews, all received from a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageThreeTextBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;

    /**
     * The TextView arguments are stored by position into titleText, subtitleText and infoText, so
     * a subclass passing them in another order fills the wrong fields without any error.
     */
    protected ImageThreeTextBinding(@Nullable Object component, @NonNull View root, int fieldCount, ImageView imageView, TextView titleText, TextView subtitleText, TextView infoText) {
        super(component, root, fieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
    }

}

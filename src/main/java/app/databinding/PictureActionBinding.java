/*
 * Abstract binding base holding a button, an ImageView, a PictureView and two TextViews, with a
 * click listener as its single binding variable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureActionBinding extends ViewDataBinding {

    /**
     * No getter is declared here, so reading the listener back is left to subclasses and code in
     * this package.
     */
    protected View.OnClickListener clickListener;
    public final Button button;
    public final ImageView imageView;
    public final PictureView pictureView;
    public final TextView titleText;
    public final TextView subtitleText;

    protected PictureActionBinding(@Nullable Object component, @NonNull View root, int fieldCount, Button button, ImageView imageView, PictureView pictureView, TextView titleText, TextView subtitleText) {
        super(component, root, fieldCount);
        this.button = button;
        this.imageView = imageView;
        this.pictureView = pictureView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract; the implementing subclass decides how the listener reaches the views and whether
     * clickListener is updated.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}

/*
 * Abstract binding base holding a FrameLayout, an ImageView and one TextView, each passed in by a
 * subclass constructor and exposed as a final field; it declares no binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView titleText;

    protected FrameImageBinding(@Nullable Object component, @NonNull View root, int fieldCount, FrameLayout frameLayout, ImageView imageView, TextView titleText) {
        super(component, root, fieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.titleText = titleText;
    }

}

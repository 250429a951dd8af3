/*
 * Abstract binding base pairing one ImageView with one TextView, both handed in by a subclass
 * constructor and stored unchanged in final fields; it declares no binding variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    protected ImageTextBinding2(@Nullable Object component, @NonNull View root, int fieldCount, ImageView imageView, TextView textView) {
        super(component, root, fieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

}

/*
 * Abstract binding base whose only view reference is one ImageView, passed in by the subclass and
 * kept in a final public field; no binding variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected ImageBinding(@Nullable Object component, @NonNull View root, int fieldCount, ImageView imageView) {
        super(component, root, fieldCount);
        this.imageView = imageView;
    }

}

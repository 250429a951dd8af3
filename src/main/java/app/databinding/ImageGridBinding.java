/*
 * Holds five image views for a subclass binding that finds them in the layout and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final ImageView iconTop;

    public final ImageView iconBottom;

    public final ImageView iconExtra;

    /**
     * The views are stored in parameter order. i goes to ViewDataBinding as its count of observed
     * local fields. Since all five parameters have the same type, swapped arguments would compile
     * and put views under the wrong names.
     */
    protected ImageGridBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        super(obj, view, i);
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.iconTop = imageView3;
        this.iconBottom = imageView4;
        this.iconExtra = imageView5;
    }
}

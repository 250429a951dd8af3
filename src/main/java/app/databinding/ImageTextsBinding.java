/*
 * Holds the image, title and subtitle views of one layout as public final fields. A concrete
 * subclass passes them in through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    
    protected ImageTextsBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , TextView titleView
        , TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

/*
 * Exposes the PictureView and TextView of one layout as final fields. A concrete subclass passes
 * them in once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureTextBinding11 extends ViewDataBinding {
    // views
    @NonNull
    public final PictureView pictureView;
    @NonNull
    public final TextView textView;
    
    protected PictureTextBinding11(Object bindingComponent, View root, int localFieldCount
        , PictureView pictureView
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pictureView = pictureView;
        this.textView = textView;
    }
}

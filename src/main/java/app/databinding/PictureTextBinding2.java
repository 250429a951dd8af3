package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

/**
 * Base binding for a layout with one picture and one label. The subclass resolves both views and
 * passes them in.
 */
public abstract class PictureTextBinding2 extends ViewDataBinding {

    public final PictureView picture;

    public final TextView label;

    protected PictureTextBinding2(Object bindingComponent, View root, int localFieldCount,
            PictureView picture, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.picture = picture;
        this.label = label;
    }

}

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
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView picture2;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView text3;

    protected PictureTextBinding2(Object bindingComponent, View root, int localFieldCount,
            PictureView picture, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.picture = picture;
        this.label = label;
        this.picture2 = root.findViewById(R.id.picture2);
        this.text3 = root.findViewById(R.id.text3);
    }

}

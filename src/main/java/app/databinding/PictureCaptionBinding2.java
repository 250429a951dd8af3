/*
 * Keeps a PictureView and its caption TextView as public final fields. A concrete subclass
 * supplies both once through the protected constructor, after the base binding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureCaptionBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final PictureView pictureView;
    @NonNull
    public final TextView captionView;
    
    protected PictureCaptionBinding2(Object bindingComponent, View root, int localFieldCount
        , PictureView pictureView
        , TextView captionView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pictureView = pictureView;
        this.captionView = captionView;
    }
}

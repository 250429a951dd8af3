/*
 * Gives callers the layout's one PictureView as a final field. A concrete subclass sets it once
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureBinding7 extends ViewDataBinding {
    // views
    @NonNull
    public final PictureView pictureView;
    
    protected PictureBinding7(Object bindingComponent, View root, int localFieldCount
        , PictureView pictureView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pictureView = pictureView;
    }
}

/*
 * Abstract binding base that holds an avatar image, a PictureView and a divider view as public
 * final fields. A concrete subclass supplies all three once, through the protected constructor,
 * along with the usual ViewDataBinding arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureBinding5 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final PictureView pictureView;
    public final View dividerView;

    protected PictureBinding5(Object component, View root, int localFieldCount, ImageView avatarImage, PictureView pictureView, View dividerView) {
        super(component, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.pictureView = pictureView;
        this.dividerView = dividerView;
    }
}

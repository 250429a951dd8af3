/*
 * Abstract binding base holding one PictureView and two ImageViews passed in by a subclass; it
 * declares no binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureImageBinding extends ViewDataBinding {

    public final PictureView pictureView;
    public final ImageView imageViewA;
    public final ImageView imageViewB;

    /**
     * The two ImageViews are stored by position, so imageViewA is always the first ImageView
     * argument.
     */
    protected PictureImageBinding(@Nullable Object component, @NonNull View root, int fieldCount, PictureView pictureView, ImageView imageViewA, ImageView imageViewB) {
        super(component, root, fieldCount);
        this.pictureView = pictureView;
        this.imageViewA = imageViewA;
        this.imageViewB = imageViewB;
    }

}

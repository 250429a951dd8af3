/*
 * Abstract binding base holding four PictureViews and three TextViews, stored exactly as the
 * subclass constructor passes them; it declares no binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureGridBinding extends ViewDataBinding {

    public final PictureView pictureViewA;
    public final PictureView pictureViewB;
    public final PictureView pictureViewC;
    public final PictureView pictureViewD;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;

    /**
     * Arguments are matched to fields by position, four PictureViews then three TextViews, so a
     * subclass that swaps two of one type compiles but fills the wrong fields; null views are
     * stored without complaint.
     */
    protected PictureGridBinding(@Nullable Object component, @NonNull View root, int fieldCount, PictureView pictureViewA, PictureView pictureViewB, PictureView pictureViewC, PictureView pictureViewD, TextView textA, TextView textB, TextView textC) {
        super(component, root, fieldCount);
        this.pictureViewA = pictureViewA;
        this.pictureViewB = pictureViewB;
        this.pictureViewC = pictureViewC;
        this.pictureViewD = pictureViewD;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

}

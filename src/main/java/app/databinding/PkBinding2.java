/*
 * Abstract binding base holding a Guideline, two PictureViews, a LinearLayout container, a custom
 * progress bar and four TextViews, all passed in by a subclass and stored as final fields without
 * binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.PkProgressBar;

public abstract class PkBinding2 extends ViewDataBinding {

    public final Guideline guideline;
    public final PictureView pictureViewA;
    public final PictureView pictureViewB;
    public final LinearLayout container;
    public final PkProgressBar progressBar;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;

    /**
     * The Guideline is a ConstraintLayout helper view stored like the others; arguments are
     * matched to fields strictly by position, so the two PictureViews and four TextViews must
     * arrive in field order.
     */
    protected PkBinding2(@Nullable Object component, @NonNull View root, int fieldCount, Guideline guideline, PictureView pictureViewA, PictureView pictureViewB, LinearLayout container, PkProgressBar progressBar, TextView textA, TextView textB, TextView textC, TextView textD) {
        super(component, root, fieldCount);
        this.guideline = guideline;
        this.pictureViewA = pictureViewA;
        this.pictureViewB = pictureViewB;
        this.container = container;
        this.progressBar = progressBar;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }

}

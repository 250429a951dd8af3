/*
 * Holds a progress bar, a picture view and three text views of one layout, each passed in by the
 * subclass and stored once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.ProgressBar;

public abstract class ProgressPictureBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final PictureView pictureView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Arguments are stored under the names they arrive with, so the order of the last three
     * parameters decides which view is firstText, secondText and thirdText.
     */
    protected ProgressPictureBinding(Object bindingComponent, View root, int i, ProgressBar progressBar,
                                     PictureView pictureView, TextView firstText,
                                     TextView secondText, TextView thirdText) {
        super(bindingComponent, root, i);
        this.progressBar = progressBar;
        this.pictureView = pictureView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}

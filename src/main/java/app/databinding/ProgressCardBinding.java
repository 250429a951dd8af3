/*
 * Abstract binding that keeps a ConstraintLayout, a PictureView, the imported custom ProgressBar
 * (not android.widget.ProgressBar) and two TextViews as public final fields. A subclass fills them
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.ProgressBar;

public abstract class ProgressCardBinding extends ViewDataBinding {
    /**
     * Passed separately from the root given to the parent, so it may or may not be the same view.
     */
    public final ConstraintLayout rootLayout;
    
    public final PictureView pictureView;
    
    public final ProgressBar progressBar;
    
    public final TextView titleText;
    
    public final TextView subtitleText;
    
    protected ProgressCardBinding(final Object bindingComponent, final View root, final int localFieldId
        , final ConstraintLayout rootLayout, final PictureView pictureView, final ProgressBar progressBar
        , final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, root, localFieldId);
        this.rootLayout = rootLayout;
        this.pictureView = pictureView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

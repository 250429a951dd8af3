/*
 * Abstract binding that keeps ten views of a dialog layout in public final fields for callers to
 * use directly: two Buttons, a PictureView, an ImageView, a RoundProgressBar and five TextViews. A
 * subclass finds the views and passes them to the constructor. The constructor stores them after
 * the parent has recorded the root and field id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.RoundProgressBar;

public abstract class DialogProgressBinding extends ViewDataBinding {
    public final Button confirmButton;
    
    public final Button cancelButton;
    
    public final PictureView avatarView;
    
    public final ImageView imageView;
    
    public final RoundProgressBar progressBar;
    
    public final TextView titleText;
    
    public final TextView subtitleText;
    
    public final TextView priceText;
    
    public final TextView countText;
    
    public final TextView statusText;
    
    /**
     * Nothing here assigns it, so it stays null until a subclass or a class in this package sets
     * it.
     */
    protected View.OnClickListener clickListener;
    
    protected DialogProgressBinding(final Object bindingComponent, final View root, final int localFieldId
        , final Button confirmButton, final Button cancelButton, final PictureView avatarView, final ImageView imageView
        , final RoundProgressBar progressBar, final TextView titleText, final TextView subtitleText
        , final TextView priceText, final TextView countText, final TextView statusText) {
        // Must run first; the assignments after it only copy references.
        super(bindingComponent, root, localFieldId);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
    }
}

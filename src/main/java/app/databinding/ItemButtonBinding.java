/*
 * Abstract binding for a row with a PictureView, a plain View, a Button and a TextView, which a
 * subclass locates and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class ItemButtonBinding extends ViewDataBinding {
    public final PictureView pictureView;
    
    /**
     * Typed as a plain View, so callers can only call View methods on it without a cast.
     */
    public final View divider;
    
    public final Button actionButton;
    
    public final TextView titleText;
    
    protected ItemButtonBinding(final Object bindingComponent, final View root, final int localFieldId
        , final PictureView pictureView, final View divider, final Button actionButton, final TextView titleText) {
        super(bindingComponent, root, localFieldId);
        this.pictureView = pictureView;
        this.divider = divider;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}

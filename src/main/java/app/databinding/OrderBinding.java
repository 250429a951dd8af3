/*
 * Abstract binding for an order row that keeps a Button, a PictureView and four TextViews, located
 * by a subclass, as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class OrderBinding extends ViewDataBinding {
    public final Button actionButton;
    
    public final PictureView pictureView;
    
    public final TextView nameText;
    
    public final TextView priceText;
    
    public final TextView statusText;
    
    public final TextView timeText;
    
    protected OrderBinding(final Object bindingComponent, final View root, final int localFieldId
        , final Button actionButton, final PictureView pictureView, final TextView nameText
        , final TextView priceText, final TextView statusText, final TextView timeText) {
        // The parent records the root and field id. The six references that follow are stored
        // exactly as passed, so a null argument stays null.
        super(bindingComponent, root, localFieldId);
        this.actionButton = actionButton;
        this.pictureView = pictureView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.timeText = timeText;
    }
}

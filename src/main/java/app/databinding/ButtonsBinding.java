/*
 * Bundles two buttons, a PictureView, a title and three info TextViews from one layout as public
 * final fields. A concrete subclass resolves the views and passes them to the protected
 * constructor. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding before storing each view. No listeners or bound variables are declared here, so
 * the class only gives callers typed access to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class ButtonsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button buttonOne;
    @NonNull
    public final Button buttonTwo;
    @NonNull
    public final PictureView pictureView;
    @NonNull
    public final TextView infoOne;
    @NonNull
    public final TextView infoTwo;
    @NonNull
    public final TextView infoThree;
    @NonNull
    public final TextView titleView;
    
    protected ButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , Button buttonOne
        , Button buttonTwo
        , PictureView pictureView
        , TextView titleView
        , TextView infoOne
        , TextView infoTwo
        , TextView infoThree
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.pictureView = pictureView;
        this.titleView = titleView;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
        this.infoThree = infoThree;
    }
}

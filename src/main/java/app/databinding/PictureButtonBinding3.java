/*
 * Exposes a PictureView, a button and two TextViews from one layout as public final fields. A
 * concrete subclass resolves them and passes them to the protected constructor, which stores each
 * one after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureButtonBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final PictureView pictureView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView detailView;
    
    protected PictureButtonBinding3(Object bindingComponent, View root, int localFieldCount
        , PictureView pictureView
        , Button actionButton
        , TextView textView
        , TextView detailView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pictureView = pictureView;
        this.actionButton = actionButton;
        this.textView = textView;
        this.detailView = detailView;
    }
}

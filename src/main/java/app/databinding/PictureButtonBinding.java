/*
 * Abstract binding for an icon PictureView, a confirm button and a title text. It only stores the
 * views it receives after handing the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureButtonBinding extends ViewDataBinding {
    @NonNull
    public final PictureView iconView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView titleText;

    /**
     * All three fields are final, so the views are fixed for the binding's life.
     */
    @SuppressWarnings("unchecked")
    protected PictureButtonBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                   int _localFieldCount, @NonNull PictureView iconView,
                                   @NonNull Button confirmButton, @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }
}

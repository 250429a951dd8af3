/*
 * Abstract binding for a cover PictureView and a title text. The constructor calls the
 * ViewDataBinding constructor first, then stores both views in final public fields that callers
 * read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureTextBinding6 extends ViewDataBinding {
    @NonNull
    public final PictureView coverView;
    @NonNull
    public final TextView titleText;

    /**
     * No lookup happens here; the subclass supplies both views.
     */
    @SuppressWarnings("unchecked")
    protected PictureTextBinding6(@Nullable Object _bindingComponent, @NonNull View _root,
                                  int _localFieldCount, @NonNull PictureView coverView,
                                  @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.titleText = titleText;
    }
}

/*
 * Abstract binding for a row of an icon, a divider View and a title text; the constructor hands
 * the component, root and local field count to ViewDataBinding and keeps the three views in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    /**
     * Held as plain View, so only generic View operations such as visibility apply without a cast.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleText;

    @SuppressWarnings("unchecked")
    protected ItemStatusBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                int _localFieldCount, @NonNull ImageView iconImage,
                                @NonNull View dividerView, @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }
}

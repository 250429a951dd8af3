package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding pairing an icon with a title text. Both fields are final.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final TextView titleText;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView avatarView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView iconView;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.avatarView = _root.findViewById(R.id.avatarView);
        this.iconView = _root.findViewById(R.id.iconView);
    }
}

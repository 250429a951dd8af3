package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

/**
 * Base binding with a picture, an icon and a title. The three fields are final.
 */
public abstract class PictureImageTextBinding extends ViewDataBinding {
    public final PictureView picture;

    public final ImageView iconImage;

    public final TextView titleText;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView pictureView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView rankImage;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView textView;

    protected PictureImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      PictureView picture, ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.pictureView = _root.findViewById(R.id.pictureView);
        this.rankImage = _root.findViewById(R.id.rankImage);
        this.textView = _root.findViewById(R.id.textView);
    }
}

/*
 * Holds final references to an image view, a picture view and a text view. A subclass constructor
 * supplies them in that order, and they stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePictureBinding3 extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final com.evleto.live.component.view.PictureView pictureView;
    public final android.widget.TextView textView;

    protected ImagePictureBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , com.evleto.live.component.view.PictureView pictureView
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.pictureView = pictureView;
        this.textView = textView;
    }




}

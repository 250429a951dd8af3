/*
 * Keeps an image view, a picture view and a text view as final fields. They are set once from a
 * subclass constructor after the superclass receives the binding component, the root and the local
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding6 extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final com.evleto.live.component.view.PictureView pictureView;
    public final android.widget.TextView textView;

    protected ImageTextBinding6(Object _bindingComponent, View _root, int _localFieldCount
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

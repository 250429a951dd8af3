/*
 * Holds final references to a picture view, an image view and three numbered text views, all
 * passed in by a subclass constructor. The fields are public and final, so callers read the views
 * directly but can't replace them after construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PictureImageTextBinding2 extends ViewDataBinding {

    public final com.evleto.live.component.view.PictureView pictureView;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;

    protected PictureImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.evleto.live.component.view.PictureView pictureView
        , android.widget.ImageView imageView
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }




}

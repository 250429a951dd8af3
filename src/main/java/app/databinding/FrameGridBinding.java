/*
 * Holds final references to a frame layout, three picture views, an image view and four text
 * views, all passed in by a subclass constructor. The frame layout is also exposed under a second
 * field name, so both fields refer to one view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameGridBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameLayout;
    public final com.evleto.live.component.view.PictureView pictureView1;
    public final android.widget.ImageView imageView;
    public final com.evleto.live.component.view.PictureView pictureView2;
    public final com.evleto.live.component.view.PictureView pictureView3;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;

    /** The video frame, under the name the seat view uses. */
    public final android.widget.FrameLayout flVideo;

    protected FrameGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , com.evleto.live.component.view.PictureView pictureView1
        , android.widget.ImageView imageView
        , com.evleto.live.component.view.PictureView pictureView2
        , com.evleto.live.component.view.PictureView pictureView3
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.pictureView1 = pictureView1;
        this.imageView = imageView;
        this.pictureView2 = pictureView2;
        this.pictureView3 = pictureView3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        // This is an alias, not a new lookup: flVideo and frameLayout are the same object, and
        // flVideo is null only if a null frame layout was passed in.
        this.flVideo = frameLayout;
    }




}

/*
 * Holds final references to a picture view, a name text and a subtitle text. Each is passed in by
 * a subclass constructor and kept for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PictureTextBinding10 extends ViewDataBinding {

    public final com.evleto.live.component.view.PictureView pictureView;
    public final android.widget.TextView nameText;
    public final android.widget.TextView subtitleText;

    protected PictureTextBinding10(Object _bindingComponent, View _root, int _localFieldCount
        , com.evleto.live.component.view.PictureView pictureView
        , android.widget.TextView nameText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }




}

/*
 * Holds final references to a picture view, a button and name, title and subtitle texts. A
 * subclass constructor calls the superclass with the binding component, the root and the local
 * field count, then hands in each view. The fields never change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PictureButtonBinding2 extends ViewDataBinding {

    public final com.evleto.live.component.view.PictureView pictureView;
    public final android.widget.Button button;
    public final android.widget.TextView nameText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    protected PictureButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.evleto.live.component.view.PictureView pictureView
        , android.widget.Button button
        , android.widget.TextView nameText
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
        this.button = button;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }




}

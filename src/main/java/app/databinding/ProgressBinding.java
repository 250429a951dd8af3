/*
 * Holds final references to a row's root constraint layout, a progress bar, two picture views and
 * title, subtitle and count texts. A subclass constructor supplies all seven in parameter order
 * after the superclass call. The class itself sets no values on them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final com.evleto.live.component.view.PictureView pictureView;
    public final com.evleto.live.component.view.PictureView coverPictureView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView countText;

    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar progressBar
        , com.evleto.live.component.view.PictureView pictureView
        , com.evleto.live.component.view.PictureView coverPictureView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.pictureView = pictureView;
        // coverPictureView is a separate picture view from pictureView. The constructor tells them
        // apart only by position, so swapping the arguments swaps the fields.
        this.coverPictureView = coverPictureView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }




}

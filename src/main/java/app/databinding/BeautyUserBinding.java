/*
 * Holds final references to a user row's views: a beauty view, a picture, name and level texts and
 * a user level layout. A subclass constructor hands them in, in parameter order, and they are kept
 * for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BeautyUserBinding extends ViewDataBinding {

    public final com.evleto.live.component.view.BeautyView beautyView;
    public final com.evleto.live.component.view.PictureView pictureView;
    public final android.widget.TextView nameText;
    public final android.widget.TextView levelText;
    public final com.evleto.live.component.view.UserLevelLayout userLevelLayout;

    protected BeautyUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evleto.live.component.view.BeautyView beautyView
        , com.evleto.live.component.view.PictureView pictureView
        , android.widget.TextView nameText
        , android.widget.TextView levelText
        , com.evleto.live.component.view.UserLevelLayout userLevelLayout
        ) {
        // The superclass takes the binding component, the root view and the count of observed
        // local fields before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyView = beautyView;
        this.pictureView = pictureView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.userLevelLayout = userLevelLayout;
    }




}

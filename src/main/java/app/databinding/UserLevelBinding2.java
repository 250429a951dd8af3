/*
 * Holds final references to a user row's views: an age-sex layout, a root constraint layout,
 * avatar and frame picture views, an image view, a VIP image view, a text-number view, a name text
 * and a user level layout. A subclass constructor passes all nine in after the superclass call.
 * The public final fields let callers reach each view directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserLevelBinding2 extends ViewDataBinding {

    public final com.evleto.live.component.view.AgeSexLayout ageSexLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.evleto.live.component.view.PictureView avatarView;
    public final com.evleto.live.component.view.PictureView frameView;
    public final android.widget.ImageView imageView;
    public final com.evleto.live.component.view.VipImageView vipImageView;
    public final com.evleto.live.component.view.TextNumView textNumView;
    public final android.widget.TextView nameText;
    public final com.evleto.live.component.view.UserLevelLayout userLevelLayout;

    protected UserLevelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.evleto.live.component.view.AgeSexLayout ageSexLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.evleto.live.component.view.PictureView avatarView
        , com.evleto.live.component.view.PictureView frameView
        , android.widget.ImageView imageView
        , com.evleto.live.component.view.VipImageView vipImageView
        , com.evleto.live.component.view.TextNumView textNumView
        , android.widget.TextView nameText
        , com.evleto.live.component.view.UserLevelLayout userLevelLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.rootLayout = rootLayout;
        // avatarView and frameView have the same type and sit next to each other in the parameter
        // list. Their order in the subclass call therefore decides which view each field holds.
        this.avatarView = avatarView;
        this.frameView = frameView;
        this.imageView = imageView;
        this.vipImageView = vipImageView;
        this.textNumView = textNumView;
        this.nameText = nameText;
        this.userLevelLayout = userLevelLayout;
    }




}

/*
 * Exposes the views of a user card: a BeautyView, a root ConstraintLayout, a divider, an avatar,
 * eight numbered icon images, a VipImageView, name and id texts and a UserLevelLayout. A concrete
 * subclass passes all the views to the protected constructor, which initializes ViewDataBinding
 * and then assigns each final field once. The class declares no setters or bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public abstract class UserCardBinding extends ViewDataBinding {
    public final BeautyView beautyView;

    public final ConstraintLayout rootLayout;

    public final View dividerView;

    public final ImageView avatarImage;

    /**
     * The eight icon images differ only by number; the constructor assigns each from the parameter
     * with the same number.
     */
    public final ImageView iconImage1;

    public final ImageView iconImage2;

    public final ImageView iconImage3;

    public final ImageView iconImage4;

    public final ImageView iconImage5;

    public final ImageView iconImage6;

    public final ImageView iconImage7;

    public final ImageView iconImage8;

    public final VipImageView vipImage;

    public final TextView nameText;

    /**
     * nameText and idText are both TextViews and are bound by position.
     */
    public final TextView idText;

    public final UserLevelLayout levelLayout;

    /**
     * avatarImage and the eight icons are nine ImageView parameters in a row, so a misplaced
     * argument compiles and binds the wrong view.
     */
    protected UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              BeautyView beautyView, ConstraintLayout rootLayout, View dividerView,
                              ImageView avatarImage, ImageView iconImage1, ImageView iconImage2,
                              ImageView iconImage3, ImageView iconImage4, ImageView iconImage5,
                              ImageView iconImage6, ImageView iconImage7, ImageView iconImage8,
                              VipImageView vipImage, TextView nameText, TextView idText,
                              UserLevelLayout levelLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyView = beautyView;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.avatarImage = avatarImage;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.iconImage6 = iconImage6;
        this.iconImage7 = iconImage7;
        this.iconImage8 = iconImage8;
        this.vipImage = vipImage;
        this.nameText = nameText;
        this.idText = idText;
        this.levelLayout = levelLayout;
    }
}

/*
 * Holds an AgeSexLayout, left and right Buttons, an avatar PictureView, name and description
 * TextViews and a UserLevelLayout from a subclass constructor, stored by name with no state or
 * listener here.
 */
package app.databinding;

/**
 * 用户卡片
 */
public abstract class UserCardBinding4 extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.AgeSexLayout ageSexLayout;
    public final android.widget.TextView descText;
    public final com.evleto.live.component.view.PictureView avatarPicture;
    public final android.widget.TextView nameText;
    public final com.evleto.live.component.view.UserLevelLayout levelLayout;
    public final android.widget.Button leftButton;
    public final android.widget.Button rightButton;

    protected UserCardBinding4(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.AgeSexLayout ageSexLayout
        , android.widget.Button leftButton
        , android.widget.Button rightButton
        , com.evleto.live.component.view.PictureView avatarPicture
        , android.widget.TextView nameText
        , android.widget.TextView descText
        , com.evleto.live.component.view.UserLevelLayout levelLayout
    ) {
        // leftButton and rightButton are adjacent Buttons, and nameText and descText adjacent
        // TextViews, so swapping either pair compiles, and a click handler attached to leftButton
        // would then sit on the other button.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.avatarPicture = avatarPicture;
        this.nameText = nameText;
        this.descText = descText;
        this.levelLayout = levelLayout;
    }
}

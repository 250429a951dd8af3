/*
 * Holds an AgeSexLayout, an avatar PictureView, a badge ImageView, a VipImageView, an info
 * ConstraintLayout, three TextViews and a UserLevelLayout passed by a subclass constructor, with
 * no state of its own.
 */
package app.databinding;

/**
 * 贵族用户
 */
public abstract class VipUserBinding extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.AgeSexLayout ageSexLayout;
    public final android.widget.ImageView badgeImage;
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    public final android.widget.TextView descText;
    public final android.widget.TextView nameText;
    public final com.evleto.live.component.view.PictureView avatarPicture;
    public final android.widget.TextView timeText;
    public final com.evleto.live.component.view.UserLevelLayout levelLayout;
    public final com.evleto.live.component.view.VipImageView vipImage;

    protected VipUserBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.AgeSexLayout ageSexLayout
        , com.evleto.live.component.view.PictureView avatarPicture
        , android.widget.ImageView badgeImage
        , com.evleto.live.component.view.VipImageView vipImage
        , androidx.constraintlayout.widget.ConstraintLayout infoLayout
        , android.widget.TextView nameText
        , android.widget.TextView descText
        , android.widget.TextView timeText
        , com.evleto.live.component.view.UserLevelLayout levelLayout
    ) {
        // The three TextViews come name, desc, time, and swapping any two compiles but shows, for
        // example, the time string where the name should be.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.avatarPicture = avatarPicture;
        this.badgeImage = badgeImage;
        this.vipImage = vipImage;
        // infoLayout is the fifth argument, between vipImage and nameText, although it is declared
        // third among the fields.
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.descText = descText;
        this.timeText = timeText;
        this.levelLayout = levelLayout;
    }
}

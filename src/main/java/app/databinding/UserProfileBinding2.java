/*
 * Abstract base for profile bindings such as AgeSexDetailBinding, which supplies the nine views
 * from its mapped array. The constructor forwards the component, root and local field count,
 * stores the views and then looks up ivLiving on the root by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;

public abstract class UserProfileBinding2 extends ViewDataBinding {
    @NonNull
    public final AgeSexLayout ageSexLayout;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final PictureView avatarView;
    @NonNull
    public final PictureView badgeView;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final Button followButton;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView followingText;
    @NonNull
    public final TextView bioText;

    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView ivLiving;

    /**
     * Five TextView parameters and two PictureView parameters mean their order is not
     * type-checked. AgeSexDetailBinding, for example, passes slot 2 as nicknameText and slot 3 as
     * followingText.
     */
    @SuppressWarnings("unchecked")
    protected UserProfileBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
                                  int _localFieldCount, @NonNull AgeSexLayout ageSexLayout,
                                  @NonNull TextView nicknameText, @NonNull PictureView avatarView,
                                  @NonNull PictureView badgeView, @NonNull TextView levelText,
                                  @NonNull Button followButton, @NonNull TextView fansText,
                                  @NonNull TextView followingText, @NonNull TextView bioText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.nicknameText = nicknameText;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.levelText = levelText;
        this.followButton = followButton;
        this.fansText = fansText;
        this.followingText = followingText;
        this.bioText = bioText;
        // findViewById returns null when no view with id ivLiving exists. AgeSexDetailBinding's id
        // map has no such entry, so this lookup is the only way the field gets a value.
        this.ivLiving = _root.findViewById(R.id.ivLiving);
    }
}

/*
 * Abstract binding for a user card with an AgeSexLayout, a follow button, an avatar PictureView,
 * name and level texts and a UserLevelLayout. The constructor passes the component, root and local
 * field count to ViewDataBinding and stores the six views in final public fields; there are no
 * setters, handlers or lookups by id.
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
import com.evleto.live.component.view.UserLevelLayout;

public abstract class UserLevelCardBinding extends ViewDataBinding {
    @NonNull
    public final AgeSexLayout ageSexLayout;
    @NonNull
    public final Button followButton;
    @NonNull
    public final PictureView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final UserLevelLayout userLevel;

    /**
     * levelText and nameText are both TextViews, so the compiler does not check their order;
     * nameText comes before levelText.
     */
    @SuppressWarnings("unchecked")
    protected UserLevelCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                   int _localFieldCount, @NonNull AgeSexLayout ageSexLayout,
                                   @NonNull Button followButton, @NonNull PictureView avatarView,
                                   @NonNull TextView nameText, @NonNull TextView levelText,
                                   @NonNull UserLevelLayout userLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.followButton = followButton;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.userLevel = userLevel;
    }
}

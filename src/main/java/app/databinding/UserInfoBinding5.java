/*
 * Abstract binding for a user info row holding its root ConstraintLayout, avatar, badge and status
 * icons, name text and level layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.UserLevelLayout;

public abstract class UserInfoBinding5 extends ViewDataBinding {
    public final ImageView avatarIcon;
    public final ImageView badgeIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView nameText;
    public final UserLevelLayout levelLayout;
    public final ImageView statusIcon;

    /**
     * Arguments after limit are: root layout, avatar, badge, status, name, level. The three
     * ImageViews share a type, so callers must keep their order.
     */
    protected UserInfoBinding5(Object component, View view, int limit, androidx.constraintlayout.widget.ConstraintLayout rootLayout, ImageView avatarIcon, ImageView badgeIcon, android.widget.ImageView statusIcon, TextView nameText, UserLevelLayout levelLayout
    ) {
        super(component, view, limit);
        this.rootLayout = rootLayout;
        this.avatarIcon = avatarIcon;
        this.badgeIcon = badgeIcon;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.levelLayout = levelLayout;
    }
}

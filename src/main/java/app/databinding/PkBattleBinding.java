/*
 * Abstract binding for a PK battle panel: an action button, avatar, cover and frame images shown
 * by SimpleDraweeView, a badge ImageView, left and right PkLevelLayouts, and score, name, count
 * and time texts. The constructor passes the component, root and local field count to
 * ViewDataBinding, then keeps the eleven views in final fields. mClickHandler is declared for
 * subclasses, with no setter or getter here.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PkLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PkBattleBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    /**
     * Three of the image views are SimpleDraweeView rather than ImageView, so they load images
     * through Fresco's drawee pipeline; badgeImage is a plain ImageView.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final SimpleDraweeView frameImage;
    /**
     * leftLevel and rightLevel share a type, so the compiler cannot catch the two being passed in
     * swapped order; the constructor takes leftLevel first.
     */
    @NonNull
    public final PkLevelLayout leftLevel;
    @NonNull
    public final PkLevelLayout rightLevel;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;

    protected OnClickListener mClickHandler;

    @SuppressWarnings("unchecked")
    protected PkBattleBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                              int _localFieldCount, @NonNull Button actionButton,
                              @NonNull SimpleDraweeView avatarImage,
                              @NonNull SimpleDraweeView coverImage, @NonNull ImageView badgeImage,
                              @NonNull SimpleDraweeView frameImage,
                              @NonNull PkLevelLayout leftLevel,
                              @NonNull PkLevelLayout rightLevel, @NonNull TextView scoreText,
                              @NonNull TextView nameText, @NonNull TextView countText,
                              @NonNull TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.frameImage = frameImage;
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
        this.scoreText = scoreText;
        this.nameText = nameText;
        this.countText = countText;
        this.timeText = timeText;
    }
}

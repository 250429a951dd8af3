/*
 * Abstract binding for a user header: an AgeSexLayout, a root ConstraintLayout, avatar and cover
 * PictureViews, a gender image, a VipImageView, name and id texts and a UserLevelLayout, plus an
 * ivLiving view found by id. The constructor forwards the component, root and local field count to
 * ViewDataBinding, stores the nine passed views, then looks up ivLiving.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public abstract class UserInfoBinding extends ViewDataBinding {
    @NonNull
    public final AgeSexLayout ageSexLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * avatarView and coverView share the PictureView type, so the compiler cannot catch them being
     * passed in swapped order; avatarView comes first.
     */
    @NonNull
    public final PictureView avatarView;
    @NonNull
    public final ImageView genderImage;
    @NonNull
    public final PictureView coverView;
    @NonNull
    public final VipImageView vipImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final UserLevelLayout userLevel;

    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView ivLiving;

    @SuppressWarnings("unchecked")
    protected UserInfoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                              int _localFieldCount, @NonNull AgeSexLayout ageSexLayout,
                              @NonNull ConstraintLayout rootLayout, @NonNull PictureView avatarView,
                              @NonNull ImageView genderImage, @NonNull PictureView coverView,
                              @NonNull VipImageView vipImage, @NonNull TextView nameText,
                              @NonNull TextView idText, @NonNull UserLevelLayout userLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.genderImage = genderImage;
        this.coverView = coverView;
        this.vipImage = vipImage;
        this.nameText = nameText;
        this.idText = idText;
        this.userLevel = userLevel;
        // findViewById returns null when the root lacks the ivLiving id, so this field alone may
        // be null.
        this.ivLiving = _root.findViewById(R.id.ivLiving);
    }
}

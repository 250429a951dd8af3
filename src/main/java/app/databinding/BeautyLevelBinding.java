/*
 * Abstract binding holding nine views of a user card layout, among them a BeautyView, an avatar
 * PictureView, a VipImageView, name and id texts and a UserLevelLayout. The constructor passes the
 * binding component, root and local field count up to ViewDataBinding and stores each view
 * reference in a final field, so a subclass must supply every view when it constructs the object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public abstract class BeautyLevelBinding extends ViewDataBinding {
    @NonNull
    public final BeautyView beautyView;
    /**
     * A Guideline is a ConstraintLayout positioning helper, so it is held for layout adjustments
     * rather than for content.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView frameImage;
    @NonNull
    public final VipImageView vipImage;
    @NonNull
    public final PictureView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final UserLevelLayout userLevel;

    /**
     * Views are stored exactly as passed, with no lookup or null check here; callers read them
     * directly through the public fields.
     */
    @SuppressWarnings("unchecked")
    protected BeautyLevelBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                 int _localFieldCount, @NonNull BeautyView beautyView,
                                 @NonNull Guideline guideline, @NonNull ImageView coverImage,
                                 @NonNull ImageView frameImage, @NonNull VipImageView vipImage,
                                 @NonNull PictureView avatarView, @NonNull TextView nameText,
                                 @NonNull TextView idText, @NonNull UserLevelLayout userLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyView = beautyView;
        this.guideline = guideline;
        this.coverImage = coverImage;
        this.frameImage = frameImage;
        this.vipImage = vipImage;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.idText = idText;
        this.userLevel = userLevel;
    }
}

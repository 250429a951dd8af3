package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public abstract class BeautyProfileBinding extends ViewDataBinding {

    public final AgeSexLayout ageSexLayout;

    public final BeautyView beautyView;

    public final Guideline guideline;

    public final ImageView icon_0;

    public final PictureView image_0;

    public final PictureView image_1;

    /**
     * image_2 is a plain ImageView, unlike image_0 and image_1, which are PictureViews.
     */
    public final ImageView image_2;

    public final VipImageView vipIcon;

    public final TextView text_0;

    public final TextView text_1;

    public final TextView text_2;

    public final UserLevelLayout userLevelLayout;

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView firstPicture;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView firstText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView iconView;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.UserLevelLayout levelLayout;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView secondText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView thirdIcon;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView thirdText;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView secondPicture;

    /**
     * Twelve views. The image_ and text_ fields are numbered, so keep the numbered arguments in
     * index order or the views land in the wrong fields.
     */
    protected BeautyProfileBinding(Object bindingComponent, View root, int i, AgeSexLayout ageSexLayout, BeautyView beautyView, Guideline guideline, ImageView icon_0, PictureView image_0, PictureView image_1, ImageView image_2, VipImageView vipIcon, TextView text_0, TextView text_1, TextView text_2, UserLevelLayout userLevelLayout) {
        super(bindingComponent, root, i);
        this.ageSexLayout = ageSexLayout;
        this.beautyView = beautyView;
        this.guideline = guideline;
        this.icon_0 = icon_0;
        this.image_0 = image_0;
        this.image_1 = image_1;
        this.image_2 = image_2;
        this.vipIcon = vipIcon;
        this.text_0 = text_0;
        this.text_1 = text_1;
        this.text_2 = text_2;
        this.userLevelLayout = userLevelLayout;
        this.firstPicture = root.findViewById(R.id.firstPicture);
        this.firstText = root.findViewById(R.id.firstText);
        this.iconView = root.findViewById(R.id.iconView);
        this.levelLayout = root.findViewById(R.id.levelLayout);
        this.secondText = root.findViewById(R.id.secondText);
        this.thirdIcon = root.findViewById(R.id.thirdIcon);
        this.thirdText = root.findViewById(R.id.thirdText);
        this.secondPicture = root.findViewById(R.id.secondPicture);
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public abstract class UserLevelBinding extends ViewDataBinding {

    public final AgeSexLayout ageSexLayout;

    public final PictureView picRedCircle;

    public final ImageView switchAccountsIcon;

    public final PictureView userHeadPortrait;

    public final VipImageView vipIcon;

    /**
     * A ConstraintLayout, unlike the other wid fields, which are TextViews or a UserLevelLayout.
     */
    public final ConstraintLayout widLevelBorder;

    public final TextView widLiveGold;

    public final TextView widRichLevel;

    public final TextView widUserId;

    public final UserLevelLayout widUserLevel;

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView firstText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView iconView;
    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView ivLiving;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.UserLevelLayout levelLayout;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView pictureView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView secondText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView thirdText;

    /**
     * Ten views. picRedCircle and userHeadPortrait are both PictureViews, and the three wid
     * TextViews share a type, so argument order alone decides which field each view fills.
     */
    protected UserLevelBinding(Object bindingComponent, View root, int i, AgeSexLayout ageSexLayout, PictureView picRedCircle, ImageView switchAccountsIcon, PictureView userHeadPortrait, VipImageView vipIcon, ConstraintLayout widLevelBorder, TextView widLiveGold, TextView widRichLevel, TextView widUserId, UserLevelLayout widUserLevel) {
        super(bindingComponent, root, i);
        this.ageSexLayout = ageSexLayout;
        this.picRedCircle = picRedCircle;
        this.switchAccountsIcon = switchAccountsIcon;
        this.userHeadPortrait = userHeadPortrait;
        this.vipIcon = vipIcon;
        this.widLevelBorder = widLevelBorder;
        this.widLiveGold = widLiveGold;
        this.widRichLevel = widRichLevel;
        this.widUserId = widUserId;
        this.widUserLevel = widUserLevel;
        this.firstText = root.findViewById(R.id.firstText);
        this.iconView = root.findViewById(R.id.iconView);
        this.ivLiving = root.findViewById(R.id.ivLiving);
        this.levelLayout = root.findViewById(R.id.levelLayout);
        this.pictureView = root.findViewById(R.id.pictureView);
        this.secondText = root.findViewById(R.id.secondText);
        this.thirdText = root.findViewById(R.id.thirdText);
    }
}

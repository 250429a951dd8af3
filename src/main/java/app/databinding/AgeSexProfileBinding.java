package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;

public abstract class AgeSexProfileBinding extends ViewDataBinding {

    public final AgeSexLayout widAge;

    public final PictureView widHeadPortrait;

    public final ImageView widRecommendIcon;

    public final TextView widRecommendText;

    public final TextView widRole;

    public final TextView widSex;

    public final TextView widSign;

    public final TextView widUserName;

    /**
     * Each parameter shares its field's name. The five TextViews come in the order recommendText,
     * role, sex, sign, userName, and swapping two of them still compiles.
     */
    protected AgeSexProfileBinding(Object bindingComponent, View root, int i, AgeSexLayout widAge, PictureView widHeadPortrait, ImageView widRecommendIcon, TextView widRecommendText, TextView widRole, TextView widSex, TextView widSign, TextView widUserName) {
        super(bindingComponent, root, i);
        this.widAge = widAge;
        this.widHeadPortrait = widHeadPortrait;
        this.widRecommendIcon = widRecommendIcon;
        this.widRecommendText = widRecommendText;
        this.widRole = widRole;
        this.widSex = widSex;
        this.widSign = widSign;
        this.widUserName = widUserName;
    }
}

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

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.AgeSexLayout ageSexLayout;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView fifthText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView firstText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView fourthText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView iconView;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView pictureView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView secondText;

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
        this.ageSexLayout = root.findViewById(R.id.ageSexLayout);
        this.fifthText = root.findViewById(R.id.fifthText);
        this.firstText = root.findViewById(R.id.firstText);
        this.fourthText = root.findViewById(R.id.fourthText);
        this.iconView = root.findViewById(R.id.iconView);
        this.pictureView = root.findViewById(R.id.pictureView);
        this.secondText = root.findViewById(R.id.secondText);
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConstraintButtonBinding extends ViewDataBinding {

    public final MaterialButton activityButton;

    public final ConstraintLayout activityLayout;

    /**
     * The field keeps the numbered name while the constructor parameter is plain guideline.
     */
    public final Guideline guideline10;

    public final ImageView iconVideo;

    public final ImageView icon_0;

    public final ImageView icon_1;

    public final ImageView icon_2;

    public final ImageView icon_3;

    public final ImageView icon_4;

    public final ImageView icon_5;

    public final TextView text_0;

    public final TextView text_1;

    public final TextView text_2;

    public final TextView visitThisVideo;

    public final TextView visitorsNumber;

    /**
     * Held for setStartShow, which subclasses implement.
     */
    protected boolean mStartShow;

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView fifthText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView firstText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView fourthText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView secondIcon;
    /** Value of the showLoading variable. */
    protected boolean mShowLoadingValue;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView thirdIcon;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView thirdText;

    /**
     * Fifteen views in a fixed order. The six icons and three texts are positional, so icon_0 to
     * icon_5 and text_0 to text_2 must be passed in index order.
     */
    protected ConstraintButtonBinding(Object bindingComponent, View root, int i, MaterialButton activityButton, ConstraintLayout activityLayout, Guideline guideline, ImageView iconVideo, ImageView icon_0, ImageView icon_1, ImageView icon_2, ImageView icon_3, ImageView icon_4, ImageView icon_5, TextView text_0, TextView text_1, TextView text_2, TextView visitThisVideo, TextView visitorsNumber) {
        super(bindingComponent, root, i);
        this.activityButton = activityButton;
        this.activityLayout = activityLayout;
        this.guideline10 = guideline;
        this.iconVideo = iconVideo;
        this.icon_0 = icon_0;
        this.icon_1 = icon_1;
        this.icon_2 = icon_2;
        this.icon_3 = icon_3;
        this.icon_4 = icon_4;
        this.icon_5 = icon_5;
        this.text_0 = text_0;
        this.text_1 = text_1;
        this.text_2 = text_2;
        this.visitThisVideo = visitThisVideo;
        this.visitorsNumber = visitorsNumber;
        this.fifthText = root.findViewById(R.id.fifthText);
        this.firstText = root.findViewById(R.id.firstText);
        this.fourthText = root.findViewById(R.id.fourthText);
        this.secondIcon = root.findViewById(R.id.secondIcon);
        this.thirdIcon = root.findViewById(R.id.thirdIcon);
        this.thirdText = root.findViewById(R.id.thirdText);
    }

    public abstract void setStartShow(boolean startShow);

    /** Stores the showLoading variable and schedules a rebind. */
    public void setShowLoading(boolean value) {
    this.mShowLoadingValue = value;
        requestRebind();
    }
}

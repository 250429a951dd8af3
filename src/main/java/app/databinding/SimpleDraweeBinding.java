package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class SimpleDraweeBinding extends ViewDataBinding {

    public final Button button;

    public final ConstraintLayout content;

    /**
     * gifView is a PictureView, while both portraits are SimpleDraweeViews.
     */
    public final PictureView gifView;

    public final SimpleDraweeView headPortrait;

    public final ImageView iconStatus;

    public final SimpleDraweeView rarePortrait;

    public final TextView text_0;

    public final TextView text_1;

    public final TextView text_2;

    public final TextView text_3;

    /** Looked up by id once the layout is bound. */
    public final android.widget.Button actionButton;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView countdownText;
    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView firstImage;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView firstText;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView pictureView;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView secondImage;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView secondText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView thirdText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView badgeIcon;

    /**
     * Ten views. headPortrait and rarePortrait share a type, as do text_0 to text_3, so their
     * order in the call decides which field each fills.
     */
    protected SimpleDraweeBinding(Object bindingComponent, View root, int i, Button button, ConstraintLayout content, PictureView gifView, SimpleDraweeView headPortrait, ImageView iconStatus, SimpleDraweeView rarePortrait, TextView text_0, TextView text_1, TextView text_2, TextView text_3) {
        super(bindingComponent, root, i);
        this.button = button;
        this.content = content;
        this.gifView = gifView;
        this.headPortrait = headPortrait;
        this.iconStatus = iconStatus;
        this.rarePortrait = rarePortrait;
        this.text_0 = text_0;
        this.text_1 = text_1;
        this.text_2 = text_2;
        this.text_3 = text_3;
        this.actionButton = root.findViewById(R.id.actionButton);
        this.countdownText = root.findViewById(R.id.countdownText);
        this.firstImage = root.findViewById(R.id.firstImage);
        this.firstText = root.findViewById(R.id.firstText);
        this.pictureView = root.findViewById(R.id.pictureView);
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.secondImage = root.findViewById(R.id.secondImage);
        this.secondText = root.findViewById(R.id.secondText);
        this.thirdText = root.findViewById(R.id.thirdText);
        this.badgeIcon = root.findViewById(R.id.badgeIcon);
    }
}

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
    }
}

package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {

    public final Button ruleButton;

    public final ImageView ruleImage;

    public final TextView textAwardEntrance;

    public final TextView textAwardText;

    /** The update notes: the slot textAwardText under the name UpdateDialogFragment reads. */
    public final android.widget.TextView firstText;
    /** The close image, hidden for a forced update: the slot ruleImage under the name UpdateDialogFragment reads. */
    public final android.widget.ImageView imageView;

    /**
     * Each field is set once here and is final. The two TextViews come last, entrance before text,
     * and swapping them still compiles.
     */
    protected ButtonImageBinding(Object bindingComponent, View root, int i, Button ruleButton, ImageView ruleImage, TextView textAwardEntrance, TextView textAwardText) {
        super(bindingComponent, root, i);
        this.ruleButton = ruleButton;
        this.ruleImage = ruleImage;
        this.textAwardEntrance = textAwardEntrance;
        this.textAwardText = textAwardText;
        this.firstText = textAwardText;
        this.imageView = ruleImage;
    }
}

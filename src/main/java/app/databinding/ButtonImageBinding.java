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

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView firstText;
    /** Looked up by id once the layout is bound. */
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
        this.firstText = root.findViewById(R.id.firstText);
        this.imageView = root.findViewById(R.id.imageView);
    }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

    public final TextView title;

    /**
     * Besides the root, only one view, the title, is held.
     */
    protected TextOnlyBinding(Object bindingComponent, View root, int i, TextView title) {
        super(bindingComponent, root, i);
        this.title = title;
    }
}

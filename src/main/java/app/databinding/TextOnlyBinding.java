/*
 * Holds a title text view passed in by the subclass and a second text view, titleText, looked up
 * under its id in the root. That lookup yields null if the root has no such id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

    public final TextView title;

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView titleText;

    protected TextOnlyBinding(Object bindingComponent, View root, int i, TextView title) {
        super(bindingComponent, root, i);
        this.title = title;
        this.titleText = root.findViewById(R.id.titleText);
    }
}

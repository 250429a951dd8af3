/*
 * Gives typed access to a ConstraintLayout, a FlowLayout, a button and two text views of one
 * inflated layout, each stored once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.FlowLayout;

public abstract class ConstraintFlowBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final FlowLayout flowLayout;

    public final Button button;

    public final TextView titleText;

    public final TextView subtitleText;

    protected ConstraintFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout rootLayout, FlowLayout flowLayout, Button button, TextView titleText,
                                    TextView subtitleText) {
        // The base constructor runs first and receives the binding component, the root view and
        // the number of observed local fields; the view fields are assigned only after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.flowLayout = flowLayout;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

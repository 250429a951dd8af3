/*
 * Holds the views of a layout with a code input, an icon, a device-ID label and value, and a
 * button, and exposes three of them again under second names. Subclasses supply setClick to route
 * taps.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonInputBinding extends ViewDataBinding {

    public final Button bind;

    public final EditText editCode;

    public final ImageView icon;

    public final TextView deviceIDText;

    public final TextView deviceIDValue;

    protected View.OnClickListener mClick;

    /** The same views under the names the form binding uses. */
    public final Button actionButton;
    public final ImageView iconView;
    public final TextView secondText;

    /**
     * Each alias gets the same reference as its source, so actionButton and bind, iconView and
     * icon, and secondText and deviceIDValue each reach one view.
     */
    protected ButtonInputBinding(Object bindingComponent, View root, int i, Button bind,EditText editCode, ImageView icon, TextView deviceIDText, TextView deviceIDValue) {
        super(bindingComponent, root, i);
        this.bind = bind;
        this.editCode = editCode;
        this.icon = icon;
        this.deviceIDText = deviceIDText;
        this.deviceIDValue = deviceIDValue;
        this.actionButton = bind;
        this.iconView = icon;
        this.secondText = deviceIDValue;
    }

    public abstract void setClick(View.OnClickListener clickListener);
}

/*
 * Exposes a settings layout: header and hint texts, a ConstraintLayout and a LinearLayout, four
 * RelativeLayout rows, four SwitchCompat toggles and five numbered info texts. A concrete subclass
 * supplies the views to the protected constructor and implements setClickListener for the
 * protected listener field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout rootLayout;

    public final TextView valueText;

    public final TextView hintText;

    public final LinearLayout contentLayout;

    public final TextView arrowText;

    /**
     * The constructor takes firstSwitch before the rows, apart from the other three switches.
     */
    public final SwitchCompat firstSwitch;

    /**
     * Rows and switches are numbered independently; nothing here links a row to the switch with
     * the same number.
     */
    public final RelativeLayout firstRow;

    public final RelativeLayout secondRow;

    public final RelativeLayout thirdRow;

    public final RelativeLayout fourthRow;

    public final SwitchCompat secondSwitch;

    public final SwitchCompat thirdSwitch;

    public final SwitchCompat fourthSwitch;

    public final TextView infoText1;

    public final TextView infoText2;

    public final TextView infoText3;

    public final TextView infoText4;

    public final TextView infoText5;

    /**
     * Parameter order is firstSwitch, then the four rows, then the second to fourth switches.
     * Same-typed parameters can be swapped without a compile error, so a caller must follow that
     * order exactly.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText, TextView subtitleText, ConstraintLayout rootLayout,
                              TextView valueText, TextView hintText, LinearLayout contentLayout,
                              TextView arrowText, SwitchCompat firstSwitch, RelativeLayout firstRow,
                              RelativeLayout secondRow, RelativeLayout thirdRow,
                              RelativeLayout fourthRow, SwitchCompat secondSwitch,
                              SwitchCompat thirdSwitch, SwitchCompat fourthSwitch, TextView infoText1,
                              TextView infoText2, TextView infoText3, TextView infoText4,
                              TextView infoText5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
        this.hintText = hintText;
        this.contentLayout = contentLayout;
        this.arrowText = arrowText;
        this.firstSwitch = firstSwitch;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
    }

    /**
     * Abstract; the protected clickListener field starts null and this class never writes it, so
     * storing and applying the listener is left to the subclass.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}

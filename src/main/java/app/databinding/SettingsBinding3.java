/*
 * Abstract binding base that exposes fourteen views as public final fields: a button, the root
 * ConstraintLayout, a switch and eleven text views. The protected constructor sets them once and
 * passes the remaining setup to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding3 extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final SwitchCompat switchControl;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;
    public final TextView valueText;
    public final TextView captionText;
    public final TextView hintText;
    public final TextView summaryText;
    public final TextView statusText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView badgeText;

    /**
     * A concrete subclass must pass the views in exactly this order. Eleven parameters share the
     * type TextView, so swapping two of them still compiles and only shows up at run time, when
     * text lands in the wrong view. Only the button, the root and the switch would fail to compile
     * if misplaced.
     */
    protected SettingsBinding3(Object component, View root, int localFieldCount, Button actionButton, ConstraintLayout rootLayout, SwitchCompat switchControl, TextView titleText, TextView subtitleText, TextView infoText, TextView valueText, TextView captionText, TextView hintText, TextView summaryText, TextView statusText, TextView detailText, TextView footerText, TextView badgeText) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.switchControl = switchControl;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.summaryText = summaryText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.badgeText = badgeText;
    }
}

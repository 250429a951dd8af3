/*
 * Abstract binding for a settings row with a switch, label, value and description texts inside a
 * root ConstraintLayout, topped by a header that is itself a binding. The constructor forwards the
 * component, root and local field count, then stores the header binding and five views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
    /**
     * Holds a UserInfoBinding5 object, not a View, so the header's views are reached through that
     * binding's own fields.
     */
    @NonNull
    public final UserInfoBinding5 headerItem;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * SwitchCompat is the AppCompat switch, giving the same look across API levels.
     */
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView descText;

    @SuppressWarnings("unchecked")
    protected SettingsSwitchBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                    int _localFieldCount, @NonNull UserInfoBinding5 headerItem,
                                    @NonNull ConstraintLayout rootLayout,
                                    @NonNull SwitchCompat switchView,
                                    @NonNull TextView labelText, @NonNull TextView valueText,
                                    @NonNull TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerItem = headerItem;
        this.rootLayout = rootLayout;
        this.switchView = switchView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.descText = descText;
    }
}

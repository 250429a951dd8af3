/*
 * Abstract binding for a settings-style layout holding 18 views passed in by subclasses: icons,
 * relative layouts, a recycler view, a switch, a scroll view, text views and a divider. One more
 * view, a NestedScrollView, is found by id after the others are stored, and subclasses implement
 * the click handler setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding4 extends ViewDataBinding {
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView closeIcon;
    public final android.widget.ImageView avatarIcon;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.RelativeLayout bodyLayout;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.RelativeLayout footerLayout;
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
    public final android.widget.ScrollView scrollContainer;
    public final android.widget.RelativeLayout leftLayout;
    public final android.widget.RelativeLayout rightLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView countText;
    public final View divider;

    /** Looked up by id once the layout is bound. */
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Arguments follow the field order exactly. Many share a type (five RelativeLayouts and six
     * TextViews), so a misordered call still compiles and silently swaps views.
     */
    protected SettingsBinding4(Object component, View view, int limit,
                               android.widget.ImageView backIcon, android.widget.ImageView closeIcon, android.widget.ImageView avatarIcon, android.widget.RelativeLayout headerLayout, android.widget.RelativeLayout bodyLayout, androidx.recyclerview.widget.RecyclerView itemList, android.widget.RelativeLayout footerLayout, androidx.appcompat.widget.SwitchCompat toggleSwitch, android.widget.ScrollView scrollContainer, android.widget.RelativeLayout leftLayout, android.widget.RelativeLayout rightLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText, android.widget.TextView labelText, android.widget.TextView hintText, android.widget.TextView countText, View divider
    ) {
        super(component, view, limit);
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.avatarIcon = avatarIcon;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
        this.toggleSwitch = toggleSwitch;
        this.scrollContainer = scrollContainer;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.countText = countText;
        this.divider = divider;
        // This is distinct from scrollContainer, which is a ScrollView passed in. The
        // NestedScrollView is null if the root has no view with this id.
        this.scrollView = view.findViewById(R.id.scrollView);
    }

    /* Base Getters & Setters */
    protected View.OnClickListener clickHandler;

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}

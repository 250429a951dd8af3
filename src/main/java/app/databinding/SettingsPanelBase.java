/*
 * Adds no members to SliderTabBinding: its constructor passes the component, root, field count and
 * six views up in the same order.
 */
package app.databinding;

/**
 * The slider and tabs panel binding, as the settings panel binding extends it.
 */
public abstract class SettingsPanelBase extends SliderTabBinding {

    protected SettingsPanelBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout linearLayout
        , com.google.android.material.slider.Slider slider
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView titleText
    ) {
        // The six views are forwarded as received, so callers must give them in SliderTabBinding's
        // parameter order.
        super(_bindingComponent, _root, _localFieldCount
            , rootLayout
            , recyclerView
            , linearLayout
            , slider
            , tabLayout
            , titleText
        );
    }
}

/*
 * Exposes a BeautyView, two Buttons and four TextViews of one layout as final fields. A subclass
 * constructor passes them in and each is stored under the field of the same name; the class holds
 * no state or listener of its own.
 */
package app.databinding;

/**
 * 美颜面板
 */
public abstract class BeautyPanelBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;
    public final com.evleto.live.component.view.BeautyView beautyView;
    public final android.widget.TextView countText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView titleText;

    /**
     * Arguments bind by position, and the four TextViews come title, hint, count, price, so a
     * caller that swaps two of them still compiles but fills the wrong field.
     */
    protected BeautyPanelBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.BeautyView beautyView
        , android.widget.Button confirmButton
        , android.widget.Button cancelButton
        , android.widget.TextView titleText
        , android.widget.TextView hintText
        , android.widget.TextView countText
        , android.widget.TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyView = beautyView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.hintText = hintText;
        this.countText = countText;
        this.priceText = priceText;
    }
}

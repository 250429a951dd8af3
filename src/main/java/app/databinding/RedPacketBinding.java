/*
 * Keeps a single RedPacketRainLayout from a subclass constructor as a final field, with no bound
 * values, listeners or id lookups of its own.
 */
package app.databinding;

/**
 * 红包
 */
public abstract class RedPacketBinding extends androidx.databinding.ViewDataBinding {

    public final com.evleto.live.component.view.RedPacketRainLayout rainLayout;

    protected RedPacketBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.RedPacketRainLayout rainLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rainLayout = rainLayout;
    }
}

package app.databinding;

public abstract class MountPreviewBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final com.opensource.svgaplayer.SVGAImageView svgaView;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.MountsLayout mountView;

    protected MountPreviewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svgaView = _root.findViewById(R.id.svgaView);
        this.mountView = _root.findViewById(R.id.mountView);
    }
}

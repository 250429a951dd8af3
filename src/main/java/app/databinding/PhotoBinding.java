package app.databinding;

public abstract class PhotoBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView ivPhoto;

    protected PhotoBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = _root.findViewById(R.id.ivPhoto);
    }
}

/*
 * Holds the fontResizeView found by id under the given root, after passing the binding component
 * and root on to the data-binding base class.
 */
package app.databinding;

public abstract class FragmentFontResizeBinding extends androidx.databinding.ViewDataBinding {

    /** Looked up by id once the layout is bound. */
    public final com.ljx.view.FontResizeView fontResizeView;

    protected FragmentFontResizeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontResizeView = _root.findViewById(R.id.fontResizeView);
    }
}

/*
 * Binds a FontResizeView and a PublicMessageRecyclerView of one layout, and exposes the resize
 * view a second time under fontAdjust.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PublicMessageRecyclerView;
import com.ljx.view.FontResizeView;

public abstract class PublicMessageBinding extends ViewDataBinding {
    public final FontResizeView fontResizeView;

    public final PublicMessageRecyclerView messageRecycler;
    /** The same view as fontResizeView, under the name the font page uses. */
    public final com.ljx.view.FontResizeView fontAdjust;

    protected PublicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FontResizeView fontResizeView, PublicMessageRecyclerView messageRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontResizeView = fontResizeView;
        this.messageRecycler = messageRecycler;
        // The reference is copied rather than looked up by id, so both fields always name the same
        // object.
        this.fontAdjust = fontResizeView;
    }
}

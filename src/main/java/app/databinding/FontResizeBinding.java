/*
 * Wraps the layout's single FontResizeView as a public final field. A concrete subclass passes it
 * in once while the base ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ljx.view.FontResizeView;

public abstract class FontResizeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FontResizeView fontResizeView;
    
    protected FontResizeBinding(Object bindingComponent, View root, int localFieldCount
        , FontResizeView fontResizeView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.fontResizeView = fontResizeView;
    }
}

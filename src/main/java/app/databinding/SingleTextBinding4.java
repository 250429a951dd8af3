/*
 * Abstract binding with a single message TextView. The constructor passes the component, root and
 * local field count to ViewDataBinding, then keeps the view in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {
    @NonNull
    public final TextView messageText;

    @SuppressWarnings("unchecked")
    protected SingleTextBinding4(@Nullable Object _bindingComponent, @NonNull View _root,
                                 int _localFieldCount, @NonNull TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
}

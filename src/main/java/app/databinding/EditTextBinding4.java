/*
 * Abstract binding for an input row made of an edit field, a divider, a hint text and a send text,
 * plus a click handler slot. Subclasses implement setClickHandler, while getClickHandler returns
 * mClickHandler as it stands.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding4 extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView sendText;

    /**
     * Nothing in this class writes this field, so getClickHandler returns null until a subclass
     * stores a listener in it.
     */
    protected OnClickListener mClickHandler;

    @SuppressWarnings("unchecked")
    protected EditTextBinding4(@Nullable Object _bindingComponent, @NonNull View _root,
                               int _localFieldCount, @NonNull EditText inputEdit,
                               @NonNull View dividerView, @NonNull TextView hintText,
                               @NonNull TextView sendText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.dividerView = dividerView;
        this.hintText = hintText;
        this.sendText = sendText;
    }

    public abstract void setClickHandler(@Nullable OnClickListener value);

    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}

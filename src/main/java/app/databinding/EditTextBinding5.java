/*
 * Holds final references to an edit field, a hint text and a count text, all supplied by a
 * subclass constructor. The class adds no behavior beyond exposing these views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding5 extends ViewDataBinding {

    public final android.widget.EditText editText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView countText;

    protected EditTextBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , android.widget.TextView hintText
        , android.widget.TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.hintText = hintText;
        this.countText = countText;
    }




}

/*
 * Holds one final reference, a text view, supplied by a subclass constructor after the superclass
 * receives the binding component, the root and the field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding6 extends ViewDataBinding {

    public final android.widget.TextView textView;

    protected SingleTextBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }




}

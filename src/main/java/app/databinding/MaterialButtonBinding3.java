/*
 * Holds final references to a material button, a text view and a plain action button. It also has
 * a click listener variable whose setter is left abstract for a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MaterialButtonBinding3 extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton button;
    public final android.widget.TextView textView;
    public final android.widget.Button actionButton;
    /**
     * Null until set. It is protected, so a subclass setter and its bindings can reach it.
     */
    protected android.view.View.OnClickListener clickListener;

    protected MaterialButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , android.widget.TextView textView
        , android.widget.Button actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView = textView;
        this.actionButton = actionButton;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}

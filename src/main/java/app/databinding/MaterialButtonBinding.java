/*
 * Binds two buttons and a welcome text, and keeps one click listener that setClickListener stores
 * and forwards to the subclass's setClick.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonBinding extends ViewDataBinding {

    public final MaterialButton bindMobile;

    public final Button unbindMobile;

    public final TextView welcomeText;

    protected View.OnClickListener mClick;
    /** Value of the clickListener variable. */
    protected android.view.View.OnClickListener mClickListenerValue;

    protected MaterialButtonBinding(Object bindingComponent, View root, int i, MaterialButton bindMobile, Button unbindMobile, TextView welcomeText) {
        super(bindingComponent, root, i);
        this.bindMobile = bindMobile;
        this.unbindMobile = unbindMobile;
        this.welcomeText = welcomeText;
    }

    public abstract void setClick(View.OnClickListener clickListener);

    /** Stores the clickListener variable; its views get it as their click listener. */
    public void setClickListener(android.view.View.OnClickListener value) {
    // The field is written before setClick runs, so mClickListenerValue already holds the new
    // listener if setClick or a later rebind reads it. Passing null stores null the same way.
    this.mClickListenerValue = value;
        setClick(value);
    }
}

/*
 * Binds a prompt with a left button, an edit field, an image and three texts, and keeps one click
 * listener. setClickListener stores that listener and then hands it to the subclass through
 * setClick. getClickListener returns whatever was stored last, and null before the first call.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputActionBinding extends ViewDataBinding {

    public final Button buttonLeft;

    public final EditText editText;

    public final ImageView captureDoodle;

    public final TextView tipText;

    public final TextView title;

    public final TextView type;

    protected View.OnClickListener mClick;

    /** Value of the clickListener variable. */
    protected android.view.View.OnClickListener mClickListenerValue;
    /** The prompt's link, hint and title, under the names the password prompt uses. */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The alias fields reuse the same views: firstText is type, secondText is tipText and
     * thirdText is title. Setting text through either name changes the one view both point to.
     */
    protected InputActionBinding(Object bindingComponent, View root, int i, Button buttonLeft, EditText editText, ImageView captureDoodle, TextView tipText, TextView title, TextView type) {
        super(bindingComponent, root, i);
        this.buttonLeft = buttonLeft;
        this.editText = editText;
        this.captureDoodle = captureDoodle;
        this.tipText = tipText;
        this.title = title;
        this.type = type;
        this.firstText = type;
        this.secondText = tipText;
        this.thirdText = title;
    }

    public abstract void setClick(View.OnClickListener clickListener);

    public android.view.View.OnClickListener getClickListener() {
        return mClickListenerValue;
}

    /** Stores the clickListener variable: the listener of the views a tap can reach (setClick). */
    public void setClickListener(android.view.View.OnClickListener value) {
        // The value is stored first, so getClickListener already returns this listener by the time
        // setClick runs.
        this.mClickListenerValue = value;
        setClick(value);
    }
    }

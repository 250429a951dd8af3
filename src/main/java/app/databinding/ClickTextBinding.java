/*
 * Abstract binding base that holds two TextViews and a click listener variable; subclasses
 * implement setClickListener, and getClickListener reads the shared field back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickTextBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ClickTextBinding(@Nullable Object component, @NonNull View root, int fieldCount, TextView titleText, TextView subtitleText) {
        super(component, root, fieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Returns the field as it stands, so it is null unless a listener has been stored in it.
     */
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

/*
 * Exposes an EditText, a generic action View and title and submit TextViews of one layout, plus a
 * click listener slot. Subclasses supply the views through the constructor and implement
 * setClickListener. getClickListener reads the protected field back as it currently stands.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextActionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View actionView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView submitView;
    // listeners
    protected View.OnClickListener clickListener;
    
    protected EditTextActionBinding(Object bindingComponent, View root, int localFieldCount
        , EditText editText
        , View actionView
        , TextView titleView
        , TextView submitView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.actionView = actionView;
        this.titleView = titleView;
        this.submitView = submitView;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        // Returns null until something assigns clickListener, since this class itself never writes
        // the field.
        return clickListener;
    }
}

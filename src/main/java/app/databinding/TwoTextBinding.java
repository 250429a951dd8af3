/*
 * Abstract binding base holding two TextViews, stored in the order the subclass constructor passes
 * them; it declares no binding variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    protected TwoTextBinding(@Nullable Object component, @NonNull View root, int fieldCount, TextView firstText, TextView secondText) {
        super(component, root, fieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}

/*
 * Abstract binding base that stores no views or variables; it only forwards the component, root
 * and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(@Nullable Object component, @NonNull View root, int fieldCount) {
        super(component, root, fieldCount);
    }

}

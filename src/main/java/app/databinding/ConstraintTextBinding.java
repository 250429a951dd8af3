/*
 * Abstract binding base holding a ConstraintLayout root and four TextViews, each handed in by a
 * subclass constructor and kept in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {

    /**
     * This class declares no setter or getter for it, so only subclasses and classes in this
     * package can read or write it.
     */
    protected View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;

    protected ConstraintTextBinding(@Nullable Object component, @NonNull View root, int fieldCount, ConstraintLayout rootLayout, TextView textA, TextView textB, TextView textC, TextView textD) {
        super(component, root, fieldCount);
        this.rootLayout = rootLayout;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }

}

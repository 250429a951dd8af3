/*
 * Exposes a left and a right ImageView as public final fields, plus a protected click listener
 * slot. A concrete subclass supplies both images once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    // listeners
    protected View.OnClickListener clickListener;
    
    protected TwoImageBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageLeft
        , ImageView imageRight
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }
}

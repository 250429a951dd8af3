/*
 * Abstract binding that keeps two TextViews, passed in by a subclass after the parent has recorded
 * the root and field id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    public final TextView firstText;
    
    public final TextView secondText;
    
    protected TwoTextBinding2(final Object bindingComponent, final View root, final int localFieldId
        , final TextView firstText, final TextView secondText) {
        super(bindingComponent, root, localFieldId);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

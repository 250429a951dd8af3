/*
 * Holds the root layout, icon and label of a tag item for a subclass binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TagItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final TextView labelText;

    /**
     * The views are stored in parameter order; i goes to ViewDataBinding as its count of observed
     * local fields.
     */
    protected TagItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.iconView = imageView;
        this.labelText = textView;
    }
}

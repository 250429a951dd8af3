package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DualLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout left;

    public final ConstraintLayout right;

    public final ImageView iconDelete;

    public final ImageView iconMicrophone;

    public final TextView text;

    protected View.OnClickListener mClick;

    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView firstIcon;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView secondIcon;
    /** Value of the clickListener variable. */
    protected android.view.View.OnClickListener mClickListenerValue;

    /**
     * left and right are both ConstraintLayouts and the two icons are both ImageViews. Swapped
     * arguments compile but fill the wrong field.
     */
    protected DualLayoutBinding(Object bindingComponent, View root, int i, ConstraintLayout left, ConstraintLayout right, ImageView iconDelete, ImageView iconMicrophone, TextView text) {
        super(bindingComponent, root, i);
        this.left = left;
        this.right = right;
        this.iconDelete = iconDelete;
        this.iconMicrophone = iconMicrophone;
        this.text = text;
        this.firstIcon = root.findViewById(R.id.firstIcon);
        this.secondIcon = root.findViewById(R.id.secondIcon);
    }

    public abstract void setClick(View.OnClickListener clickListener);

    /** Stores the clickListener variable and schedules a rebind. */
    public void setClickListener(android.view.View.OnClickListener value) {
    this.mClickListenerValue = value;
        requestRebind();
    }
}

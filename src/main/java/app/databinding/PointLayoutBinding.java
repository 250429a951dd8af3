/*
 * Binds a PointConstraintLayout, a RecyclerView and a button, and also exposes the layout and the
 * button under second field names. The click listener and the selected state are set through
 * abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.PointConstraintLayout;

public abstract class PointLayoutBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;

    protected boolean selected;

    public final PointConstraintLayout pointLayout;

    public final RecyclerView listRecycler;

    public final Button actionButton;
    /** The same view as pointLayout. */
    public final com.evleto.live.component.view.PointConstraintLayout constraintLayout;
    /** The same view as actionButton. */
    public final android.widget.TextView tvAdd;

    protected PointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 PointConstraintLayout pointLayout, RecyclerView listRecycler,
                                 Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointLayout = pointLayout;
        this.listRecycler = listRecycler;
        this.actionButton = actionButton;
        this.constraintLayout = pointLayout;
        // Assignable because Button extends TextView; through this field only the TextView members
        // of the button are visible.
        this.tvAdd = actionButton;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * The protected selected field starts false, and this class never writes it.
     */
    public abstract void setSelected(boolean selected);
}

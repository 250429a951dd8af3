/*
 * Abstract binding holding a point layout and a recycler view passed in by subclasses, a point
 * layout found by id, and a refreshing flag whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PointConstraintLayout;

public abstract class PointListBinding extends ViewDataBinding {
    public final PointConstraintLayout pointLayout;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PointConstraintLayout constraintLayout;

    protected PointListBinding(Object component, View view, int limit,
                               PointConstraintLayout pointLayout, androidx.recyclerview.widget.RecyclerView itemList
    ) {
        super(component, view, limit);
        this.pointLayout = pointLayout;
        this.itemList = itemList;
        // This is null if the root holds no view with this id.
        this.constraintLayout = view.findViewById(R.id.constraintLayout);
    }

    /* Base Getters & Setters */
    protected boolean refreshing;

    public abstract void setRefreshing(boolean refreshing);
}

/*
 * Abstract binding that holds only a recycler view, passed in once by a subclass constructor and
 * kept final.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView itemList;

    protected RecyclerListBinding4(Object component, View view, int limit,
                                   androidx.recyclerview.widget.RecyclerView itemList
    ) {
        super(component, view, limit);
        this.itemList = itemList;
    }
}

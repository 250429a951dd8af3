/*
 * Wraps the single RecyclerView of an inflated layout as a public final field that the protected
 * constructor assigns once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {
    public final RecyclerView listRecycler;

    protected RecyclerOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView listRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecycler = listRecycler;
    }
}

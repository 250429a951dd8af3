/*
 * Holds the list and the title text of a layout that shows a titled list; both references are
 * final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView title;

    protected RecyclerTextBinding(Object bindingComponent, View root, int i, RecyclerView recyclerView, TextView title) {
        super(bindingComponent, root, i);
        this.recyclerView = recyclerView;
        this.title = title;
    }
}

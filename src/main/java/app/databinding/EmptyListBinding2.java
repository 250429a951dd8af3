/*
 * Abstract binding for a searchable list screen with a search field, a FrameLayout container, an
 * EmptyLayout, a RecyclerView and a count text, plus a loading flag. setLoading is left to
 * subclasses, while getLoading returns mIsLoading directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.evleto.live.component.view.EmptyLayout;

public abstract class EmptyListBinding2 extends ViewDataBinding {
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView countText;

    /**
     * Read by getLoading. This class never assigns it, so it reads false until a subclass's
     * setLoading stores a value.
     */
    protected boolean mIsLoading;

    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @SuppressWarnings("unchecked")
    protected EmptyListBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
                                int _localFieldCount, @NonNull EditText searchEdit,
                                @NonNull FrameLayout containerLayout,
                                @NonNull EmptyLayout emptyLayout,
                                @NonNull RecyclerView listView, @NonNull TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.containerLayout = containerLayout;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.countText = countText;
        // findViewById returns null when the root holds no view with id recyclerView, so this
        // field, unlike listView, can be null and is worth checking before use.
        this.recyclerView = _root.findViewById(R.id.recyclerView);
    }

    public abstract void setLoading(boolean value);

    public boolean getLoading() {
        return mIsLoading;
    }
}

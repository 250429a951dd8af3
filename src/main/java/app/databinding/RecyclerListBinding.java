/*
 * Abstract binding base holding a plain View, a RecyclerView and two TextViews, all passed in by a
 * subclass; it declares no binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    /**
     * Typed only as View, so callers get no widget-specific methods without a cast, and the
     * subclass may pass any view type here.
     */
    public final View headerView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;

    protected RecyclerListBinding(@Nullable Object component, @NonNull View root, int fieldCount, View headerView, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        super(component, root, fieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

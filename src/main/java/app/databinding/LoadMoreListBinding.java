/*
 * Abstract binding base holding an ImageView and a load-more RecyclerView, with a protected
 * click-listener field that has no setter or getter declared in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;

public abstract class LoadMoreListBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;
    public final ImageView imageView;
    public final LoadMoreRecyclerView recyclerView;

    protected LoadMoreListBinding(@Nullable Object component, @NonNull View root, int fieldCount, ImageView imageView, LoadMoreRecyclerView recyclerView) {
        super(component, root, fieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}

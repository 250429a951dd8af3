/*
 * Abstract binding base for a list screen: an empty-state layout, a content layout, a context-menu
 * RecyclerView, a footer layout and an image. It carries a boolean and a click listener as binding
 * variables, and concrete subclasses implement both setters, which decide how the values reach
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.ContextMenuRecyclerView;
import com.evleto.live.component.view.EmptyLayout;

public abstract class ContextListBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;
    public final EmptyLayout emptyLayout;
    public final ConstraintLayout contentLayout;
    public final ContextMenuRecyclerView contextRecyclerView;
    public final ConstraintLayout footerLayout;
    public final ImageView imageView;

    protected ContextListBinding(@Nullable Object component, @NonNull View root, int fieldCount,  EmptyLayout emptyLayout, ConstraintLayout contentLayout, ContextMenuRecyclerView contextRecyclerView, ConstraintLayout footerLayout, ImageView imageView) {
        super(component, root, fieldCount);
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.contextRecyclerView = contextRecyclerView;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
    }

    /**
     * Abstract like setClickListener; the value lands in the flag field only if the implementing
     * subclass stores it there.
     */
    public abstract void setFlag(boolean aFlag);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    /**
     * Declared after the setters, yet as a field it still defaults to false before any constructor
     * code runs.
     */
    protected boolean flag;
}

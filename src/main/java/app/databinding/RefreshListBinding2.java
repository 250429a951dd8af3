/*
 * Abstract binding for a refreshable list screen: a root ConstraintLayout, an empty-state image
 * and EmptyLayout, a LoadMoreRecyclerView and a RefreshLayout, plus a loading flag and an app bar
 * found by id. Subclasses implement setLoading; no getter for mIsLoading is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final LoadMoreRecyclerView listView;
    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * Never written in this class, so it holds false until a subclass's setLoading assigns it.
     */
    protected boolean mIsLoading;

    /** Looked up by id once the layout is bound. */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @SuppressWarnings("unchecked")
    protected RefreshListBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
                                  int _localFieldCount, @NonNull ConstraintLayout rootLayout,
                                  @NonNull ImageView emptyImage, @NonNull EmptyLayout emptyLayout,
                                  @NonNull LoadMoreRecyclerView listView,
                                  @NonNull RefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        // findViewById returns null when the root has no appBarLayout id, so unlike the passed
        // views this field can be null.
        this.appBarLayout = _root.findViewById(R.id.appBarLayout);
    }

    public abstract void setLoading(boolean value);
}

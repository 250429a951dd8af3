/*
 * Holds the views of a refreshable list page for a subclass binding: an image, a load-more list,
 * the refresh layout and two texts, plus a second set of names for three of them. The constructor
 * assigns each view to both of its names, so the paired fields refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public abstract class ListPageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final LoadMoreRecyclerView loadMoreList;

    public final RefreshLayout refreshLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Not assigned in this class; a subclass sets it.
     */
    protected View.OnClickListener clickHandler;

    /** The same views under the names the list binding uses. */
    public final RefreshLayout mboundView0;
    /**
     * Alias of titleText.
     */
    public final TextView titleView;
    /**
     * Alias of subtitleText.
     */
    public final TextView subtitleView;

    /** Receives the clicks of both texts; may be null. */
    protected View.OnClickListener clickListener;

    protected ListPageBinding(Object obj, View view, int i, ImageView imageView, LoadMoreRecyclerView loadMoreRecyclerView, RefreshLayout refreshLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.imageView = imageView;
        this.loadMoreList = loadMoreRecyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        // The aliases share references with the fields above, so a change made through either name
        // affects the same view.
        this.mboundView0 = refreshLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}

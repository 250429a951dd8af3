/*
 * Holds the views of a search page for a subclass binding: layouts, a divider, an empty-state
 * layout, the search input, a flow layout of tags, a result list, several texts and images. There
 * is no binding logic; the constructor only stores the seventeen views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.FlowLayout;

public abstract class SearchPageBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout bottomLayout;

    /**
     * A plain View, typed only as View.
     */
    public final View divider;

    /**
     * The view shown in place of results, judging by its type.
     */
    public final EmptyLayout emptyLayout;

    /**
     * Input field for the search text.
     */
    public final EditText searchInput;

    /**
     * Flow layout that lays out the tag views in wrapping rows.
     */
    public final FlowLayout tagLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final RecyclerView listView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView confirmText;

    public final TextView cancelText;

    public final TextView hintText;

    public final ImageView coverImage;

    public final ImageView backImage;

    public final TextView countText;

    /**
     * The parameters map to fields strictly by position. The last three image and text parameters
     * (imageView3, imageView4, textView6) come after the five TextViews, so a subclass must pass
     * the cover image, back image and count text in those trailing positions. Same-typed arguments
     * that are swapped still compile but bind the wrong views.
     */
    protected SearchPageBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view2, EmptyLayout emptyLayout, EditText editText, FlowLayout flowLayout, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView3, ImageView imageView4, TextView textView6) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.divider = view2;
        this.emptyLayout = emptyLayout;
        this.searchInput = editText;
        this.tagLayout = flowLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.listView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.confirmText = textView3;
        this.cancelText = textView4;
        this.hintText = textView5;
        this.coverImage = imageView3;
        this.backImage = imageView4;
        this.countText = textView6;
    }
}

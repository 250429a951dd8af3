/*
 * Holds the views of a layout with a code field, a container, a copy icon, a load-more list, two
 * texts and a divider, and exposes four of them under a second set of names. Two extra protected
 * fields, showLoading and clickListener, are declared for subclasses and start as false and null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;

public abstract class LoadMoreListBinding2 extends ViewDataBinding {

    public final EditText codeEdit;

    public final FrameLayout container;

    public final ImageView copyBtn;

    public final LoadMoreRecyclerView recyclerView;

    public final TextView shareText;

    public final TextView tipText;

    public final View topDivider;

    protected View.OnClickListener mClick;

    protected boolean mIsEmpty;

    /** The same views under the names the search list binding uses. */
    public final ImageView iconView;
    public final LoadMoreRecyclerView listView;
    public final TextView textView;
    public final TextView secondText;

    /** True while the list shows; the empty layout shows otherwise. */
    protected boolean showLoading;

    /** Receives the clicks of the icon and both texts; may be null. */
    protected View.OnClickListener clickListener;

    /**
     * Each alias gets the same reference as its source: iconView is copyBtn, listView is
     * recyclerView, textView is tipText and secondText is shareText. Either name reaches one view.
     */
    protected LoadMoreListBinding2(Object bindingComponent, View root, int i, EditText codeEdit, FrameLayout container, ImageView copyBtn, LoadMoreRecyclerView recyclerView, TextView shareText, TextView tipText, View topDivider) {
        super(bindingComponent, root, i);
        this.codeEdit = codeEdit;
        this.container = container;
        this.copyBtn = copyBtn;
        this.recyclerView = recyclerView;
        this.shareText = shareText;
        this.tipText = tipText;
        this.topDivider = topDivider;
        this.iconView = copyBtn;
        this.listView = recyclerView;
        this.textView = tipText;
        this.secondText = shareText;
    }
}

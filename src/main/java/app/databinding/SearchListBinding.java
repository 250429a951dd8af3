/*
 * Binds a search field, a constraint group, three icons, a circular picture, a list and two texts,
 * and exposes four of them again under second names. Subclasses supply setClick to route taps.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.CircleImageView;

public abstract class SearchListBinding extends ViewDataBinding {

    public final EditText search;

    public final Group group;

    public final ImageView iconArrow;

    public final ImageView iconVisitor;

    public final ImageView ivVisitorSex;

    public final CircleImageView pictureView;

    public final RecyclerView recyclerView;

    public final TextView textVisitorName;

    public final TextView visitThisVideo;

    protected View.OnClickListener mClick;

    /** The same views under the names the chat input binding uses. */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final CircleImageView topicIcon;
    public final TextView secondText;

    /**
     * Views are taken by position, so imageView becomes iconArrow, imageView2 becomes iconVisitor
     * and imageView3 becomes ivVisitorSex. Reordering the arguments here or at the call site swaps
     * which icon each name reaches.
     */
    protected SearchListBinding(Object bindingComponent, View root, int i, EditText editText, Group constraintGroup, ImageView imageView, ImageView imageView2, ImageView imageView3, CircleImageView pictureView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(bindingComponent, root, i);
        this.search = editText;
        this.group = constraintGroup;
        this.iconArrow = imageView;
        this.iconVisitor = imageView2;
        this.ivVisitorSex = imageView3;
        this.pictureView = pictureView;
        this.recyclerView = recyclerView;
        this.textVisitorName = textView;
        this.visitThisVideo = textView2;
        // The aliases share references with the fields above: firstIcon is iconArrow, secondIcon
        // is iconVisitor, topicIcon is pictureView and secondText is textVisitorName.
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.topicIcon = pictureView;
        this.secondText = textView;
    }

    public abstract void setClick(View.OnClickListener clickListener);
}

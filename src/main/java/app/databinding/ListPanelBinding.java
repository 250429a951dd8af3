/*
 * Holds the views of a list panel for a subclass binding: two images, a RecyclerView and three
 * texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final RecyclerView listView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * The views are stored in parameter order. Since the three TextView parameters share a type,
     * their order decides which becomes titleText, subtitleText and footerText.
     */
    protected ListPanelBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.listView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }
}

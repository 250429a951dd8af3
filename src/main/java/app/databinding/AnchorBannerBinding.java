/*
 * Keeps final references to a layout's views: a banner, a custom recycler list, a barrier, a
 * picture, a button and title, subtitle and count texts. A subclass constructor supplies them in
 * parameter order. Two more views are looked up by id on the root once the superclass has been set
 * up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnchorBannerBinding extends ViewDataBinding {

    public final com.evleto.live.component.view.AnchorRecyclerView anchorRecyclerView;
    public final com.youth.banner.Banner banner;
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final com.evleto.live.component.view.PictureView pictureView;
    public final android.widget.Button button;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView countText;

    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView anchorRecycleView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvTitle;

    protected AnchorBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evleto.live.component.view.AnchorRecyclerView anchorRecyclerView
        , com.youth.banner.Banner banner
        , androidx.constraintlayout.widget.Barrier barrier
        , com.evleto.live.component.view.PictureView pictureView
        , android.widget.Button button
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorRecyclerView = anchorRecyclerView;
        this.banner = banner;
        this.barrier = barrier;
        this.pictureView = pictureView;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        // This field is separate from anchorRecyclerView. It is filled by id rather than by the
        // constructor, and it is null when no view under the root has that id; tvTitle below
        // follows the same rule.
        this.anchorRecycleView = _root.findViewById(R.id.anchorRecycleView);
        this.tvTitle = _root.findViewById(R.id.tvTitle);
    }




}

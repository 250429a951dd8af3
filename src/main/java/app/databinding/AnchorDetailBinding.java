/*
 * Abstract binding for an anchor detail layout, holding final references to its anchor view, card,
 * badge, cover picture and three text views that subclasses supply through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.HomeAnchorView;

public abstract class AnchorDetailBinding extends ViewDataBinding {
    public final HomeAnchorView anchorView;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView badgeImage;
    public final com.evleto.live.component.view.PictureView coverPicture;
    public final android.widget.TextView nameText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView countText;

    /**
     * Views follow limit in this order: anchor view, card view, badge, cover, name, count, status.
     * The count text comes before the status text, though the fields list them the other way
     * round.
     */
    protected AnchorDetailBinding(Object component, View view, int limit,
                                  HomeAnchorView anchorView, androidx.cardview.widget.CardView cardView, android.widget.ImageView badgeImage, com.evleto.live.component.view.PictureView coverPicture, android.widget.TextView nameText, android.widget.TextView countText, android.widget.TextView statusText
    ) {
        super(component, view, limit);
        this.anchorView = anchorView;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.coverPicture = coverPicture;
        this.nameText = nameText;
        this.countText = countText;
        this.statusText = statusText;
    }
}

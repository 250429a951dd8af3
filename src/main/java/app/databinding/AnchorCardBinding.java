/*
 * Abstract binding for an anchor card layout that keeps final references to its views. Subclasses
 * pass the views into the constructor, which stores each one and then finds one more view, a frame
 * layout, by id under the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.HomeAnchorView;
import com.evleto.live.component.view.PictureView;

public abstract class AnchorCardBinding extends ViewDataBinding {
    public final HomeAnchorView anchorView;
    public final androidx.cardview.widget.CardView cardView;
    public final TextView titleText;
    public final PictureView coverPicture;
    public final ImageView liveIcon;
    public final ImageView statusIcon;
    public final PictureView avatarPicture;
    public final TextView nameText;
    public final TextView countText;

    /** Looked up by id once the layout is bound. */
    public final android.widget.FrameLayout card;

    /**
     * Views follow limit in this order: anchor view, card view, title, cover, status icon, live
     * icon, avatar, name, count. The status icon comes before the live icon here, unlike the field
     * order.
     */
    protected AnchorCardBinding(Object component, View view, int limit,
                                HomeAnchorView anchorView, androidx.cardview.widget.CardView cardView, TextView titleText, PictureView coverPicture, android.widget.ImageView card_status, ImageView card_live, PictureView avatarPicture, TextView nameText, TextView countText
    ) {
        super(component, view, limit);
        this.anchorView = anchorView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.coverPicture = coverPicture;
        this.liveIcon = card_live;
        this.statusIcon = card_status;
        this.avatarPicture = avatarPicture;
        this.nameText = nameText;
        this.countText = countText;
        // findViewById searches the given root, so card is null when that layout has no view with
        // this id.
        this.card = view.findViewById(R.id.card);
    }
}

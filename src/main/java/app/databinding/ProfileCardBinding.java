/*
 * Abstract binding for a profile card holding two PictureViews, an ImageView and four TextViews
 * passed in by a subclass, plus a countText view found by id in the root. The lookup runs after
 * the parent constructor, so the root is already recorded.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class ProfileCardBinding extends ViewDataBinding {
    public final PictureView avatarView;
    
    public final TextView nameText;
    
    public final ImageView badgeImage;
    
    public final PictureView coverView;
    
    public final TextView levelText;
    
    public final TextView fansText;
    
    public final TextView followText;
    
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView countText;
    
    protected ProfileCardBinding(final Object bindingComponent, final View root, final int localFieldId
        , final PictureView avatarView, final TextView nameText, final ImageView badgeImage
        , final PictureView coverView, final TextView levelText, final TextView fansText
        , final TextView followText) {
        super(bindingComponent, root, localFieldId);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.coverView = coverView;
        this.levelText = levelText;
        this.fansText = fansText;
        this.followText = followText;
        // Yields null when the root has no view with this id. A view of another type under that id
        // would fail the implicit cast to TextView.
        this.countText = root.findViewById(R.id.countText);
    }
}

/*
 * Binds a ConstraintLayout Group, two PictureViews, a progress bar, a RecyclerView and three text
 * views of one layout. After storing the views passed to the constructor, it also looks up a
 * SimpleDraweeView by id from the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.PictureView;

public abstract class GroupPictureBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
     * hides those views together.
     */
    public final Group infoGroup;

    public final PictureView coverPicture;

    public final PictureView avatarPicture;

    public final ProgressBar progressBar;

    public final RecyclerView listRecycler;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView ivMedalWebp;

    protected GroupPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Group infoGroup, PictureView coverPicture, PictureView avatarPicture,
                                  ProgressBar progressBar, RecyclerView listRecycler, TextView titleText,
                                  TextView subtitleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoGroup = infoGroup;
        this.coverPicture = coverPicture;
        this.avatarPicture = avatarPicture;
        this.progressBar = progressBar;
        this.listRecycler = listRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        // findViewById returns null when no view with that id is under the root, and the
        // assignment throws ClassCastException if the found view is not a SimpleDraweeView.
        this.ivMedalWebp = _root.findViewById(R.id.ivMedalWebp);
    }
}

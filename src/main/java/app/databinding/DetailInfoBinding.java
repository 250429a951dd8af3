/*
 * Abstract base that holds the views of a detail or menu layout: a root ConstraintLayout, thirteen
 * TextViews and a divider. It also keeps a selected flag and a click listener, which subclasses
 * set through the abstract setters. Eight of the TextViews are published a second time under
 * button names. Three more TextViews are not passed in but looked up by id in the root during
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class DetailInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView ownerText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    /**
     * Protected so subclass implementations of setSelected can write it. isSelected only reads it
     * back, and it is false until a subclass sets it.
     */
    protected boolean selected;

    /**
     * getClickListener returns whatever a subclass stored here, and null until then.
     */
    protected View.OnClickListener clickListener;

    /** The action texts of the room menu, under the names the menu binding uses. */
    public final TextView followButton;
    public final TextView likeButton;
    public final TextView reportButton;
    public final TextView giftButton;
    public final TextView chatButton;
    public final TextView muteButton;
    public final TextView cameraButton;
    public final TextView settingsButton;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView ledButton;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView passwordButton;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView toggleButton;

    protected DetailInfoBinding(Object bindingComponent, View root, int sourceId,
            ConstraintLayout rootLayout, TextView nameText, TextView priceText, TextView timeText, TextView countText,
            TextView typeText, TextView stockText, TextView statusText, TextView dateText, TextView ownerText, TextView descText, TextView tagText,
            TextView extraText, TextView footerText, View divider) {
        super(bindingComponent, root, sourceId);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.countText = countText;
        this.typeText = typeText;
        this.stockText = stockText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.ownerText = ownerText;
        this.descText = descText;
        this.tagText = tagText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.divider = divider;
        // Each alias refers to the same view as its parameter field; for example, followButton and
        // typeText are one TextView, so changes made through either name show in both.
        this.followButton = typeText;
        this.likeButton = stockText;
        this.reportButton = dateText;
        this.giftButton = ownerText;
        this.chatButton = descText;
        this.muteButton = tagText;
        this.cameraButton = extraText;
        this.settingsButton = footerText;
        // findViewById runs in the constructor and returns null when the root has no view with
        // that id. Unlike the passed-in views, these three carry no @NonNull, and a view of
        // another type would fail the TextView cast.
        this.ledButton = root.findViewById(R.id.ledButton);
        this.passwordButton = root.findViewById(R.id.passwordButton);
        this.toggleButton = root.findViewById(R.id.toggleButton);
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Abstract, so each subclass decides how a new listener reaches the views. getClickListener
     * returns only what a subclass puts in clickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    public abstract void setSelected(boolean value);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}

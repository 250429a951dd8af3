/*
 * Abstract binding for a profile header holding avatar, frame and badge images plus name and level
 * text. It has two separate listener variables: clickHandler for the abstract setter, and
 * mHandlerValue for the concrete getHandler and setHandler pair.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView frameImage;
    public final android.widget.ImageView badgeImage;
    public final TextView nameText;
    public final TextView levelText;
    /** Value of the handler variable. */
    protected android.view.View.OnClickListener mHandlerValue;

    /**
     * Views follow limit in field order: avatar, frame, badge, name, level.
     */
    protected ProfileHeaderBinding2(Object component, View view, int limit,
                                    android.widget.ImageView avatarImage, android.widget.ImageView frameImage, ImageView badgeImage, TextView nameText, TextView levelText
    ) {
        super(component, view, limit);
        this.avatarImage = avatarImage;
        this.frameImage = frameImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.levelText = levelText;
    }

    /* Base Getters & Setters */
    protected View.OnClickListener clickHandler;

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public android.view.View.OnClickListener getHandler() {
        return mHandlerValue;
}

    /** Stores the handler variable and schedules a rebind. */
    public void setHandler(android.view.View.OnClickListener value) {
    this.mHandlerValue = value;
        // Sets no dirty bit here, so the requested pass runs whatever executeBindings the subclass
        // defines.
        requestRebind();
    }
    }

/*
 * Abstract binding for a user summary holding an avatar picture, name text and description text,
 * passed in that order by subclasses and kept final.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserSummaryBinding extends ViewDataBinding {
    public final com.evleto.live.component.view.PictureView avatarPicture;
    public final android.widget.TextView nameText;
    public final android.widget.TextView descriptionText;

    protected UserSummaryBinding(Object component, View view, int limit,
                                 com.evleto.live.component.view.PictureView avatarPicture, android.widget.TextView nameText, android.widget.TextView descriptionText
    ) {
        super(component, view, limit);
        this.avatarPicture = avatarPicture;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }
}

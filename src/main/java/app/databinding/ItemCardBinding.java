/*
 * Abstract binding that holds a cover picture and a name text view for an item card, passed in
 * that order by subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final com.evleto.live.component.view.PictureView coverPicture;
    public final android.widget.TextView nameText;

    protected ItemCardBinding(Object component, View view, int limit,
                              com.evleto.live.component.view.PictureView coverPicture, android.widget.TextView nameText
    ) {
        super(component, view, limit);
        this.coverPicture = coverPicture;
        this.nameText = nameText;
    }
}

/*
 * Abstract binding for a gift panel holding an avatar image, two picture views and a title, plus a
 * click handler variable whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GiftPanelBinding2 extends ViewDataBinding {
    public final android.widget.ImageView avatarImage;
    public final com.evleto.live.component.view.PictureView backgroundPicture;
    public final com.evleto.live.component.view.PictureView coverPicture;
    public final android.widget.TextView titleText;

    /**
     * The cover picture is passed before the background picture, the reverse of the field order.
     * Both are PictureView, so swapping them would still compile.
     */
    protected GiftPanelBinding2(Object component, View view, int limit,
                                android.widget.ImageView avatarImage, com.evleto.live.component.view.PictureView coverPicture, com.evleto.live.component.view.PictureView backgroundPicture, android.widget.TextView titleText
    ) {
        super(component, view, limit);
        this.avatarImage = avatarImage;
        this.coverPicture = coverPicture;
        this.backgroundPicture = backgroundPicture;
        this.titleText = titleText;
    }

    /* Base Getters & Setters */
    protected View.OnClickListener clickHandler;

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}

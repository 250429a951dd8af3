/*
 * Abstract binding for a FrameLayout holding an icon and a title text, with a click handler slot
 * whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding3 extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    /**
     * getClickHandler returns this field as is. Nothing here assigns it, so it stays null until a
     * subclass does.
     */
    protected OnClickListener mClickHandler;

    /**
     * Stores the three views as given; they are final and cannot be replaced after construction.
     */
    @SuppressWarnings("unchecked")
    protected FrameImageBinding3(@Nullable Object _bindingComponent, @NonNull View _root,
                                 int _localFieldCount, @NonNull FrameLayout frameLayout,
                                 @NonNull ImageView iconImage, @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setClickHandler(@Nullable OnClickListener value);

    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class ViewPictureBinding extends ViewDataBinding {

    /**
     * Typed as a bare View, so any view type fits this slot.
     */
    public final View top_divider;

    public final PictureView widTestAvatar;
    /** Looked up by id once the layout is bound. */
    public final android.view.View dividerView;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView pictureView;

    protected ViewPictureBinding(Object bindingComponent, View root, int i, View top_divider, PictureView widTestAvatar) {
        super(bindingComponent, root, i);
        this.top_divider = top_divider;
        this.widTestAvatar = widTestAvatar;
        this.dividerView = root.findViewById(R.id.dividerView);
        this.pictureView = root.findViewById(R.id.pictureView);
    }
}

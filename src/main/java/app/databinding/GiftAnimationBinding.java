/*
 * Abstract binding for a gift animation layout. It holds the frame container, icon image, SVGA
 * animation view and preview picture, each supplied once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GiftAnimationBinding extends ViewDataBinding {
    public final android.widget.FrameLayout containerLayout;
    public final android.widget.ImageView iconImage;
    public final com.opensource.svgaplayer.SVGAImageView animationView;
    public final com.evleto.live.component.view.PictureView previewPicture;

    /**
     * Arguments after limit follow the field order: container, icon, animation view, preview.
     */
    protected GiftAnimationBinding(Object component, View view, int limit,
                                   android.widget.FrameLayout containerLayout, android.widget.ImageView iconImage, com.opensource.svgaplayer.SVGAImageView animationView, com.evleto.live.component.view.PictureView previewPicture
    ) {
        super(component, view, limit);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.previewPicture = previewPicture;
    }
}

/*
 * Abstract binding for a video view with two TextureViews, a LoadingLayout, a cover PictureView
 * and a ConstraintLayout, all supplied by a subclass. Three of these are exposed again under
 * second names. Each alias is set from the same argument as its original field.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadingLayout;
import com.evleto.live.component.view.PictureView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public final TextureView textureView;
    
    public final LoadingLayout loadingLayout;
    
    public final PictureView pictureView;
    
    public final TextureView secondTextureView;
    
    public final ConstraintLayout rootLayout;
    
    /** The two video surfaces and the cover picture, under the names the player uses. */
    public final TextureView bigSurfaceView;
    public final PictureView sdCover;
    public final TextureView smallSurfaceView;
    
    protected VideoPlayerBinding(final Object bindingComponent, final View root, final int localFieldId
        , final TextureView textureView, final LoadingLayout loadingLayout, final PictureView pictureView
        , final TextureView secondTextureView, final ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldId);
        this.textureView = textureView;
        this.loadingLayout = loadingLayout;
        this.pictureView = pictureView;
        this.secondTextureView = secondTextureView;
        this.rootLayout = rootLayout;
        // bigSurfaceView is the same object as textureView, sdCover as pictureView, and
        // smallSurfaceView as secondTextureView. Since all six fields are final, each pair stays
        // the same object.
        this.bigSurfaceView = textureView;
        this.sdCover = pictureView;
        this.smallSurfaceView = secondTextureView;
    }
}

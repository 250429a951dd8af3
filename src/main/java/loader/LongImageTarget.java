package loader;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Shows an image that is long for its viewer: scaled to the view's width and placed from the top, so it is read by
 * scrolling down rather than shrunk to fit the height.
 */
public class LongImageTarget extends DrawableImageViewTarget {

    public LongImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Drawable resource) {
        int width = view.getWidth() - view.getPaddingStart() - view.getPaddingEnd();
        if (resource != null && width > 0 && resource.getIntrinsicWidth() > 0) {
            float scale = width * 1f / resource.getIntrinsicWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            view.setScaleType(ImageView.ScaleType.MATRIX);
            view.setImageMatrix(matrix);
        }
        super.setResource(resource);
    }
}

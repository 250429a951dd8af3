package com.example.album.view;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Matrix helpers for image views that scale their drawable themselves.
 */
public final class ImageMatrixUtils {

    private ImageMatrixUtils() {
    }

    /**
     * The matrix that scales the drawable to fit inside the view's content area, keeping its
     * aspect ratio; with center true the result is also centred. Identity when there is no
     * drawable or either side is empty.
     */
    public static Matrix getBaseMatrix(ImageView view, boolean center) {
        Matrix matrix = new Matrix();
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return matrix;
        }
        float viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return matrix;
        }
        float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        matrix.postScale(scale, scale);
        if (center) {
            matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f,
                    (viewHeight - drawableHeight * scale) / 2f);
        }
        return matrix;
    }
}

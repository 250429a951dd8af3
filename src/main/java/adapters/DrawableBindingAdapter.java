package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Applies a drawable chosen by a binding expression as the view's background. */
public final class DrawableBindingAdapter {

    private DrawableBindingAdapter() {
    }

    public static void setDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}

package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Sets a view's background from a binding expression. */
public final class BackgroundBindingAdapter {

    private BackgroundBindingAdapter() {
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}

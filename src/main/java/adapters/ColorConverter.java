package adapters;

import android.graphics.drawable.ColorDrawable;

/** Turns a colour value of a binding expression into a drawable, for drawable attributes. */
public final class ColorConverter {

    private ColorConverter() {
    }

    public static ColorDrawable toDrawable(int color) {
        return new ColorDrawable(color);
    }
}

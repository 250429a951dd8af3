package app.theme;

import com.evleto.live.R;

/**
 * Theme overlay ids, by the names the code uses.
 */
public final class ThemeStyles {

    public static int lightToolbar = R.style.lightToolbar;
}

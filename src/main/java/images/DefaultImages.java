package images;

import com.evleto.live.R;

/**
 * The drawables an image view shows when its layout names none: while empty, while loading, and
 * after a failed load.
 */
public final class DefaultImages {

    public static int placeholder = R.drawable.placeholder;

    public static int loading = R.drawable.loading;

    public static int failure = R.drawable.failure;
}

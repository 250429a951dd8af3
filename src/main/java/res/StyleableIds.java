package res;

/**
 * Styleable arrays and their attribute indexes. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class StyleableIds {

    public static int[] PhotoView = R.styleable.PhotoView;
    public static int PhotoView_failure = R.styleable.PhotoView_failure;
    public static int PhotoView_loading = R.styleable.PhotoView_loading;
    public static int PhotoView_placeholder = R.styleable.PhotoView_placeholder;
    public static int[] PkProgressBar = R.styleable.PkProgressBar;
    public static int PkProgressBar_cornerRadius = R.styleable.PkProgressBar_cornerRadius;
    public static int PkProgressBar_progress = R.styleable.PkProgressBar_progress;
    public static int PkProgressBar_progressEndColor = R.styleable.PkProgressBar_progressEndColor;
    public static int PkProgressBar_progressStartColor = R.styleable.PkProgressBar_progressStartColor;
    public static int PkProgressBar_slantOffset = R.styleable.PkProgressBar_slantOffset;
    public static int PkProgressBar_trackEndColor = R.styleable.PkProgressBar_trackEndColor;
    public static int PkProgressBar_trackStartColor = R.styleable.PkProgressBar_trackStartColor;
}

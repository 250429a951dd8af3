package res;

/**
 * Styleable arrays and their attribute indexes. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Styleable {

    public static int[] ProgressBar = R.styleable.ProgressBar;
    public static int ProgressBar_backgroundColor = R.styleable.ProgressBar_backgroundColor;
    public static int ProgressBar_barHeight = R.styleable.ProgressBar_barHeight;
    public static int ProgressBar_max = R.styleable.ProgressBar_max;
    public static int ProgressBar_progress = R.styleable.ProgressBar_progress;
    public static int ProgressBar_progressColor = R.styleable.ProgressBar_progressColor;
    public static int ProgressBar_secondProgress = R.styleable.ProgressBar_secondProgress;
    public static int ProgressBar_secondProgressColor = R.styleable.ProgressBar_secondProgressColor;
}

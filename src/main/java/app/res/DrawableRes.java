package app.res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class DrawableRes {

    public static int dialogBackground = R.drawable.dialog_background;
    public static int passwordHidden = R.drawable.password_hidden;
    public static int passwordVisible = R.drawable.password_visible;
    public static int placeholder = R.drawable.placeholder;
    public static int Q1 = R.drawable.q1;
    public static int R1 = R.drawable.r1;
    public static int rank_first = R.drawable.rank_first;
    public static int rank_second = R.drawable.rank_second;
    public static int rank_third = R.drawable.rank_third;
}

package res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class DrawableRes {

    public static int bg_gift_win_high = R.drawable.bg_gift_win_high;
    public static int bg_gift_win_low = R.drawable.bg_gift_win_low;
    public static int bg_gift_win_mid = R.drawable.bg_gift_win_mid;
    public static int statusDefaultIcon = R.drawable.status_default_icon;
    public static int statusOneIcon = R.drawable.status_one_icon;
    public static int statusTwoIcon = R.drawable.status_two_icon;
    public static int transparent = R.drawable.transparent;
}

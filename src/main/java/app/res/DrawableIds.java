package app.res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class DrawableIds {

    public static int bg_btn_buy = R.drawable.bg_btn_buy;
    public static int bg_btn_free = R.drawable.bg_btn_free;
    public static int ic_level_35 = R.drawable.ic_level_35;
    public static int ic_level_39 = R.drawable.ic_level_39;
    public static int ic_mode_checked = R.drawable.ic_mode_checked;
    public static int ic_mode_unchecked = R.drawable.ic_mode_unchecked;
}

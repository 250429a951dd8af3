package res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class ColorIds {

    public static int tabPagerSelected = R.color.tab_pager_selected;
    public static int tabPagerNormal = R.color.tab_pager_normal;
}

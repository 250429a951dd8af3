package app.res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class ColorRes {

    public static int ACCENT = R.color.ACCENT;
    public static int ageSexText = R.color.ageSexText;
    public static int BORDER_NORMAL = R.color.BORDER_NORMAL;
    public static int pkOpponentName = R.color.pkOpponentName;
    public static int pkOpponentPlaceholder = R.color.pkOpponentPlaceholder;
    public static int tabIndicator = R.color.tabIndicator;
    public static int tabTextSelected = R.color.tabTextSelected;
    public static int TEXT_NORMAL = R.color.TEXT_NORMAL;
}

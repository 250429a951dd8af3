package app.res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class MenuRes {

    public static int languageMenu = R.menu.language_menu;
    public static int report = R.menu.report;
}

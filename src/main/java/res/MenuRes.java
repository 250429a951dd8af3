package res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class MenuRes {

    public static int EDIT_MENU = R.menu.edit_menu;
    public static int modify_sex = R.menu.modify_sex;
}

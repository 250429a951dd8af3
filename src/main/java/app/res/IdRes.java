package app.res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class IdRes {

    public static int addUser = R.id.addUser;
    public static int expandGroups = R.id.expandGroups;
    public static int followManage = R.id.followManage;
    public static int groupChip = R.id.groupChip;
    public static int labelManage = R.id.labelManage;
    public static int moreMenu = R.id.moreMenu;
}

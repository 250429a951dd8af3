package app.res;

/**
 * Navigation graphs (res/xml), by the names the code uses. Fields are public, static and not
 * final, like the other holders; each reads the id aapt generated for the resource.
 */
public final class PageRes {

    public static int authRealName = R.xml.auth_real_name;
    public static int editProfile = R.xml.edit_profile;
    public static int exchange = R.xml.exchange;
    public static int familyCenter = R.xml.family_center;
    public static int familyData = R.xml.family_data;
    public static int labelManage = R.xml.label_manage;
}

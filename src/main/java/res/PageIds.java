package res;

/**
 * Navigation graphs (res/xml), by the names the code uses. Fields are public, static and not
 * final, like the other holders; each reads the id aapt generated for the resource.
 */
public final class PageIds {

    public static int medal = R.xml.medal;
    public static int mg = R.xml.mg;
    public static int mvRoomSetting = R.xml.mv_room_setting;
    public static int myLive = R.xml.my_live;
    public static int report = R.xml.report;
    public static int setting = R.xml.setting;
}

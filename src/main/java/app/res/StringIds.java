/*
 * Holds mutable static int fields: stringIdA to stringIdT get integer literals that rise with the
 * letter, and the rest copy R.string and R.color entries, listed in name order ignoring case.
 */
package app.res;

/**
 * Being final stops subclassing; since the fields are static and non-final, any code can overwrite
 * one, and every later read sees that change.
 */
public final class StringIds {

    /**
     * stringIdA to stringIdL span 2131099675 to 2131099790, with uneven steps: B, C and D are
     * consecutive, while J to K jumps 54.
     */
    public static int stringIdA = 2131099675;
    public static int stringIdB = 2131099688;
    public static int stringIdC = 2131099689;
    public static int stringIdD = 2131099690;
    public static int stringIdE = 2131099700;
    public static int stringIdF = 2131099720;
    public static int stringIdG = 2131099722;
    public static int stringIdH = 2131099723;
    public static int stringIdI = 2131099725;
    public static int stringIdJ = 2131099733;
    public static int stringIdK = 2131099787;
    public static int stringIdL = 2131099790;

    /**
     * stringIdM starts 740 above stringIdL (2131099790 to 2131100530), and M to P are consecutive.
     */
    public static int stringIdM = 2131100530;
    public static int stringIdN = 2131100531;
    public static int stringIdO = 2131100532;
    public static int stringIdP = 2131100533;

    public static int stringIdQ = 2131100535;

    public static int stringIdR = 2131100539;
    public static int stringIdS = 2131100540;

    public static int stringIdT = 2131100546;

    /**
     * Entries read either R.string or R.color; btn_buy_text, the color, rank and tab fields,
     * indicatorColor, lineColor, userLevelTextColor and winTextShadow read R.color. Each copies
     * its int once, when StringIds is initialized.
     */
    public static int A8 = R.string.A8;
    public static int B0 = R.string.B0;
    public static int B4 = R.string.B4;
    public static int btn_buy_text = R.color.btn_buy_text;
    public static int colorDescNormal = R.color.colorDescNormal;
    public static int colorDescSelected = R.color.colorDescSelected;
    public static int colorSelected = R.color.colorSelected;
    public static int colorTitleNormal = R.color.colorTitleNormal;
    public static int d9 = R.string.d9;
    public static int fansCountFormat = R.string.fansCountFormat;
    public static int follow = R.string.follow;
    public static int followed = R.string.followed;
    public static int followSuccess = R.string.followSuccess;
    public static int indicatorColor = R.color.indicatorColor;
    public static int j8 = R.string.j8;
    public static int lineColor = R.color.lineColor;
    public static int rankNormal = R.color.rankNormal;
    public static int rankNormalColor = R.color.rankNormalColor;
    public static int rankTop = R.color.rankTop;
    public static int rankTopColor = R.color.rankTopColor;
    public static int roomIdFormat = R.string.roomIdFormat;
    public static int S0 = R.string.S0;
    public static int sendSuccess = R.string.sendSuccess;
    public static int sendToOtherUserHint = R.string.sendToOtherUserHint;
    public static int tabNormalColor = R.color.tabNormalColor;
    public static int tabSelectedColor = R.color.tabSelectedColor;
    public static int unfollowSuccess = R.string.unfollowSuccess;
    public static int userIdTooShort = R.string.userIdTooShort;
    public static int userLevelTextColor = R.color.userLevelTextColor;
    public static int v0 = R.string.v0;
    public static int winTextShadow = R.color.winTextShadow;
    public static int X3 = R.string.X3;
    public static int y5 = R.string.y5;
    public static int z5 = R.string.z5;
}

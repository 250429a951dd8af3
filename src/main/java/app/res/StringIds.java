package app.res;

public final class StringIds {

    /**
     * Values ascend in letter order, so no two fields share a value. Some runs are consecutive,
     * such as stringIdM to stringIdP (2131100530 to 2131100533); elsewhere there are gaps.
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

    public static int stringIdM = 2131100530;
    public static int stringIdN = 2131100531;
    public static int stringIdO = 2131100532;
    public static int stringIdP = 2131100533;

    public static int stringIdQ = 2131100535;

    public static int stringIdR = 2131100539;
    public static int stringIdS = 2131100540;

    public static int stringIdT = 2131100546;
}

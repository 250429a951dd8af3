/*
 * Holds mutable static ints: layoutIdA to layoutIdN as literals and seven fields copied from
 * R.array when the class is initialized.
 */
package app.res;

public final class LayoutIds {

    public static int layoutIdA = 2130903040;

    public static int layoutIdB = 2130903041;

    public static int layoutIdC = 2130903042;

    public static int layoutIdD = 2130903043;

    public static int layoutIdE = 2130903044;

    public static int layoutIdF = 2130903045;

    public static int layoutIdG = 2130903046;

    public static int layoutIdH = 2130903047;

    public static int layoutIdI = 2130903048;

    public static int layoutIdJ = 2130903049;


    /**
     * layoutIdJ to layoutIdK skips one value, 2130903049 to 2130903051, as does K to L; A to J and
     * L to N are consecutive.
     */
    public static int layoutIdK = 2130903051;

    public static int layoutIdL = 2130903053;

    public static int layoutIdM = 2130903054;

    public static int layoutIdN = 2130903055;

    public static int avatarOptions = R.array.avatarOptions;
    public static int e = R.array.e;
    public static int f = R.array.f;
    public static int kickDurations = R.array.kickDurations;
    public static int muteDurations = R.array.muteDurations;
    public static int profileTabs = R.array.profileTabs;
    public static int restrictDurations = R.array.restrictDurations;
}

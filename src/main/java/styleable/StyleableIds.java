/*
 * Holds public static int arrays of resource attribute ids and int fields giving positions within
 * such arrays. None are final, so any code can reassign a field or change an array entry.
 */
package styleable;

public final class StyleableIds {

    /**
     * The array lengths are 5, 7, 10, 29, 12, 2 and 30 in the order declared. Each array's entries
     * ascend.
     */
    public static int[] zoomImageAttrs = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969273};

    public static int[] sizeAttrs = new int[]{2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169};

    public static int[] frameAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969161, 2130969170, 2130969171, 2130969172, 2130970053};

    public static int[] toolbarAttrs = new int[]{2130968621, 2130968661, 2130969109, 2130969110, 2130969111, 2130969547, 2130969577, 2130969578, 2130969597, 2130969600, 2130969601, 2130969602, 2130969634, 2130969635, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969656, 2130969657, 2130969658, 2130969659, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130970081};

    public static int[] fontAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static int[] bitmapAttrs = new int[]{16843173, 16844052};

    /**
     * Matches toolbarAttrs except for its first two entries, where toolbarAttrs holds one value in
     * their place. Every later position is therefore one higher here.
     */
    public static int[] gridAttrs = new int[]{2130968620, 2130968622, 2130968661, 2130969109, 2130969110, 2130969111, 2130969547, 2130969577, 2130969578, 2130969597, 2130969600, 2130969601, 2130969602, 2130969634, 2130969635, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969656, 2130969657, 2130969658, 2130969659, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130970081};

    /**
     * The attrIndex fields hold each value from 0 to 28 once, a range that fits a 29-entry array.
     * Inserting an entry into an array shifts every later position, so fields counted against it
     * would need to change too.
     */
    public static int attrIndex4 = 4;
    public static int attrIndex24 = 24;
    public static int attrIndex0 = 0;
    public static int attrIndex1 = 1;
    public static int attrIndex27 = 27;
    public static int attrIndex23 = 23;
    public static int attrIndex16 = 16;
    public static int attrIndex2 = 2;
    public static int attrIndex28 = 28;
    public static int attrIndex3 = 3;
    public static int attrIndex21 = 21;
    public static int attrIndex13 = 13;
    public static int attrIndex10 = 10;
    public static int attrIndex5 = 5;
    /**
     * The gridAttrIndex fields hold 0 and 1, the first two positions of whichever array they are
     * used with.
     */
    public static int gridAttrIndex0 = 0;
    public static int attrIndex11 = 11;
    public static int attrIndex15 = 15;
    public static int attrIndex9 = 9;
    public static int attrIndex25 = 25;
    public static int attrIndex19 = 19;
    public static int attrIndex17 = 17;
    public static int attrIndex8 = 8;
    public static int attrIndex6 = 6;
    public static int attrIndex12 = 12;
    public static int attrIndex18 = 18;
    public static int attrIndex20 = 20;
    public static int attrIndex7 = 7;
    public static int attrIndex14 = 14;
    public static int gridAttrIndex1 = 1;
    public static int attrIndex26 = 26;
    public static int attrIndex22 = 22;
}

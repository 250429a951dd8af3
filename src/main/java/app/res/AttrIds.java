/*
 * Two mutable static ints: a literal and a copy of R.anim.attr_res_id.
 */
package app.res;

public final class AttrIds {

    public static int attrRefId = 2130772007;

    public static int attrRes_id = R.anim.attr_res_id;
}

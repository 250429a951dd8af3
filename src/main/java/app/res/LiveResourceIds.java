package app.res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class LiveResourceIds {

    public static int btn_add = R.id.btn_add;
    public static int btn_comment = R.id.btn_comment;
    public static int btn_follow = R.id.btn_follow;
    public static int btn_like = R.id.btn_like;
    public static int btn_more = R.id.btn_more;
    public static int iv_avatar = R.id.iv_avatar;
    public static int iv_image_0 = R.id.iv_image_0;
    public static int iv_image_1 = R.id.iv_image_1;
    public static int iv_image_2 = R.id.iv_image_2;
    public static int iv_image_3 = R.id.iv_image_3;
    public static int iv_image_4 = R.id.iv_image_4;
    public static int iv_image_5 = R.id.iv_image_5;
    public static int iv_like_user_0 = R.id.iv_like_user_0;
    public static int iv_like_user_1 = R.id.iv_like_user_1;
    public static int iv_like_user_2 = R.id.iv_like_user_2;
    public static int iv_like_user_3 = R.id.iv_like_user_3;
    public static int iv_like_user_4 = R.id.iv_like_user_4;
    public static int layout_like_users = R.id.layout_like_users;
}

package app.res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource. The moment row's ids are those of
 * item_dynamic, the row DynamicAdapter makes clickable.
 */
public final class LiveResourceIds {

    public static int btn_add = R.id.btn_add;
    public static int btn_comment = R.id.comment;
    public static int btn_follow = R.id.badgeImage;
    public static int btn_like = R.id.like;
    public static int btn_more = R.id.more;
    public static int iv_avatar = R.id.avatar;
    public static int iv_image_0 = R.id.image_1;
    public static int iv_image_1 = R.id.image_2;
    public static int iv_image_2 = R.id.image_3;
    public static int iv_image_3 = R.id.image_4;
    public static int iv_image_4 = R.id.image_5;
    public static int iv_image_5 = R.id.image_6;
    public static int iv_like_user_0 = R.id.like_avatar_1;
    public static int iv_like_user_1 = R.id.like_avatar_2;
    public static int iv_like_user_2 = R.id.like_avatar_3;
    public static int iv_like_user_3 = R.id.like_avatar_4;
    public static int iv_like_user_4 = R.id.like_avatar_5;
    public static int layout_like_users = R.id.like_users;
}

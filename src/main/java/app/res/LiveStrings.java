package app.res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class LiveStrings {

    public static int already_liked = R.string.already_liked;
    public static int comment_action = R.string.comment_action;
    public static int confirm_delete_dynamic = R.string.confirm_delete_dynamic;
    public static int follow_failed = R.string.follow_failed;
    public static int follow_success = R.string.follow_success;
    public static int my_dynamic = R.string.my_dynamic;
}

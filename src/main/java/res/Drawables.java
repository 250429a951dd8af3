package res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Drawables {

    public static int gift_count_prefix = R.drawable.gift_count_prefix;
    public static int imageDefault = R.drawable.image_default;
}

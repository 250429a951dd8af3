package res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Ids {

    public static int badge = R.id.badge;
    public static int zoomImage = R.id.zoomImage;
}

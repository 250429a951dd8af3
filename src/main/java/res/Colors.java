package res;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Colors {

    public static int refresh_scheme = R.color.refresh_scheme;
}

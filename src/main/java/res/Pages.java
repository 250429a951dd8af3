package res;

/**
 * Navigation graphs (res/xml), by the names the code uses. Fields are public, static and not
 * final, like the other holders; each reads the id aapt generated for the resource.
 */
public final class Pages {

    public static int WALLET = R.xml.wallet;
}

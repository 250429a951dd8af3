package res;

/**
 * Styleable arrays and their attribute indexes. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Styleables {

    public static int LEVEL = R.styleable.VipImageView_level;
    public static int PATH = R.styleable.WebpView_path;
    public static int TYPE = R.styleable.VipImageView_type;
    public static int[] VIP_IMAGE_VIEW = R.styleable.VipImageView;
    public static int[] WEBP_VIEW = R.styleable.WebpView;
}

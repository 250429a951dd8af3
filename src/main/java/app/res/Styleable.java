package app.res;

/**
 * Styleable arrays and their attribute indexes. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Styleable {

    public static int[] EmptyLayout = R.styleable.EmptyLayout;
    public static int icon = R.styleable.EmptyLayout_icon;
    public static int[] StickyLayout = R.styleable.StickyLayout;
    public static int StickyLayout_middleViewMarginTop = R.styleable.StickyLayout_middleViewMarginTop;
    public static int text = R.styleable.EmptyLayout_text;
    public static int textColor = R.styleable.EmptyLayout_textColor;
}

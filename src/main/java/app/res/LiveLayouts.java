package app.res;

/**
 * Layouts, by the names the code uses. Fields are public, static and not final, like the other
 * holders; each reads the id aapt generated for the resource.
 */
public final class LiveLayouts {

    public static int fragment_my_dynamic = R.layout.dynamic_fragment;
}

package com.example.album.res;

import com.example.album.R;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Drawables {

    public static int error = R.drawable.error;
    public static int fallback = R.drawable.fallback;
    public static int imageDefault = R.drawable.image_default;
    public static int placeholder = R.drawable.placeholder;
    public static int thumbPlaceholder = R.drawable.thumb_placeholder;
}

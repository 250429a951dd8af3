package com.example.album.res;

import com.example.album.R;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Colors {

    public static int selected = R.color.selected;
    public static int unselected = R.color.unselected;
}

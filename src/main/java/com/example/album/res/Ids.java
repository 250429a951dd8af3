package com.example.album.res;

import com.example.album.R;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Ids {

    public static int badge = R.id.badge;
    public static int check = R.id.check;
    public static int checkBox = R.id.tick_image;
    public static int count = R.id.count;
    public static int duration = R.id.duration;
    public static int durationGroup = R.id.durationGroup;
    public static int indexText = R.id.indexText;
    public static int name = R.id.name;
    public static int openButton = R.id.openButton;
    public static int selectButton = R.id.selectButton;
    public static int thumb = R.id.thumb;
    public static int viewPager = R.id.viewPager;
    public static int zoomImage = R.id.zoomImage;
}

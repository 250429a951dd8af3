package com.example.album.res;

import com.example.album.R;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Strings {

    public static int allImages = R.string.allImages;
    public static int allMedia = R.string.allMedia;
    public static int allVideos = R.string.allVideos;
    public static int folderCount = R.string.folderCount;
    public static int loadFailed = R.string.loadFailed;
    public static int maxCountReached = R.string.maxCountReached;
    public static int noAlbums = R.string.noAlbums;
    public static int noMedia = R.string.noMedia;
    public static int noViewer = R.string.noViewer;
}

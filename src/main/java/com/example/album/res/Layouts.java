package com.example.album.res;

import com.example.album.R;

/**
 * Resource ids, by the names the code uses. Fields are public, static and not final, like the
 * other holders; each reads the id aapt generated for the resource.
 */
public final class Layouts {

    public static int albumItem = R.layout.album_item;
    public static int folderItem = R.layout.folder_item;
    public static int photoItem = R.layout.photo_item;
    public static int previewItem = R.layout.preview_item;
    public static int previewPage = R.layout.preview_page;
}

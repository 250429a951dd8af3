/*
 * Holds one album photo with its owner, album id and a flag for the head photo. It serves its
 * image address with any processing query removed.
 */
package com.evleto.live.model;

/**
 * 相册
 *
 */
public class PhotoItem implements ImageItem {

    private boolean isHead;

    public PhotoItem() {
        super();
    }

    public PhotoItem(int albumId) {
        super();
        this.albumid = albumId;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    private String imgURL;

    private long useridx;

    private int albumid;

    public int getAlbumId() {
        return albumid;
    }

    @Override
    public String getImageUrl() {
        // A missing address yields an empty string rather than null.
        if (imgURL == null) {
            return "";
        }
        // Cuts everything from the processing query onward, so "a.jpg?x-oss-process=resize"
        // becomes "a.jpg"; getImgUrl still returns the raw value.
        int videos = imgURL.indexOf("?x-oss-process=");
        if (videos != -1) { // 如果有截取值
            return imgURL.substring(0, videos);
        }
        return imgURL;
    }

    public String getImgUrl() {
        return imgURL;
    }

    public long getUserIdx() {
        return useridx;
    }
}

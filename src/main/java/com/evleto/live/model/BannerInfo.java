/*
 * Holds one promotional banner read from JSON: its image, link, target room, user and server, and
 * a position code. positionId decides where the banner sits on the hot page: 1 is the top slot, 2
 * the left slot and 3 the right slot. The class also implements ImageItem and Serializable, so the
 * banner can stand in wherever an image item is expected.
 */
package com.evleto.live.model;

import java.io.Serializable;

public class BannerInfo implements ImageItem, Serializable {

    private String imgUrl;

    private String link;

    @com.google.gson.annotations.SerializedName("smallpic")
    private String smallPic;

    @com.google.gson.annotations.SerializedName("bigpic")
    private String bigPic;

    @com.google.gson.annotations.SerializedName("myname")
    private String name;

    @com.google.gson.annotations.SerializedName("roomid")
    private long roomId;

    @com.google.gson.annotations.SerializedName("useridx")
    private long userIdx;

    @com.google.gson.annotations.SerializedName("serverid")
    private int serverId;

    /**
     * Any value other than 1, 2 or 3 makes all three slot checks return false.
     */
    private int positionId;

    public boolean isHotTopBanner() {
        return positionId == 1;
    }

    public boolean isHotLeftBanner() {
        return positionId == 2;
    }

    public boolean isHotRightBanner() {
        return positionId == 3;
    }


    public String getBigPic() {
        return bigPic;
    }

    public String getFlv() {
        return flv;
    }

    /**
     * Declared after its getter; it is filled by field name and has no annotation.
     */
    private String flv;

    @Override
    public String getImageUrl() {
        // imgUrl is the value ImageItem consumers see; smallPic and bigPic are exposed through
        // their own getters.
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public long getUserIdx() {
        return userIdx;
    }

}

/*
 * Plain mutable holder for one top banner entry: its text, link, photo, and the room and user it
 * points to. Every field has a matching getter and setter, so it can be filled by hand as well as
 * parsed.
 */
package com.evleto.live.model;

/**
 * 顶部滚动条（[大红人][喜掉福利]）
 */
public class BannerItem {
    private String desc;
    private String linkURL;
    private String photo;
    /**
     * roomid and useridx are long, so ids beyond the int range fit.
     */
    private long roomid;
    private String user;
    private long useridx;

    public String getDesc() {
        return desc;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public String getPhoto() {
        return photo;
    }

    public long getRoomid() {
        return roomid;
    }

    public String getUser() {
        return user;
    }

    public long getUseridx() {
        return useridx;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUseridx(long useridx) {
        this.useridx = useridx;
    }
}

/*
 * Holds one room member read as data: join time, nickname, photo, room id and user id.
 */
package com.evleto.live.model;

public class RoomMember {

    /**
     * The join time is stored as a string with no parsing.
     */
    private String jointime, nickname, photo;

    private long roomid, useridx;

    public String getJointime() {
        return jointime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public long getRoomid() {
        return roomid;
    }

    public long getUseridx() {
        return useridx;
    }

}

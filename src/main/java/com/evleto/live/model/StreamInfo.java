/*
 * Stream details for a room, parsed with Gson: the stream server address, room and server ids,
 * anchor id and display fields. Annotated fields take lowercase JSON keys, so roomId comes from
 * "roomid" and userIdx from "useridx".
 */
package com.evleto.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * 在房间，屏幕顶部显示主播信息
 * StreamInfo 流信息
 */
public class StreamInfo {
    private String flv;  //流服务器地址
    /**
     * 此字段已废弃
     */
    @SerializedName("lrid")
    @Deprecated
    private int id;
    private int phonetype; //直播间类型 0：移动端  1：PC端
    private String photo;
    private String position;    //城市
    @SerializedName("roomid")
    private long roomId;    //房间ID
    @SerializedName("roomtype")
    private int roomType;   //房间类型（0普通，1乐视）
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("useridx")
    private long userIdx;   //主播ID

    public String getFlv() {
        return flv;
    }

    public int getId() {
        return id;
    }

    public int getPhonetype() {
        return phonetype;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPosition() {
        return position;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getServerId() {
        return serverId;
    }

    public long getUserIdx() {
        return userIdx;
    }

    /**
     * Setters cover most fields, but photo and roomType have none, so those two only get values
     * during parsing.
     */
    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhonetype(int phonetype) {
        this.phonetype = phonetype;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }
}

/*
 * Holds one page of live rooms: the room list, the total page count and a preview flag.
 */
package com.evleto.live.model;

import java.util.ArrayList;

/**
 * 直播房间列表
 *
 */
public class RoomPage {

    /**
     * Gson fills this field from either the list key or the roomList key.
     */
    @com.google.gson.annotations.SerializedName(value = "list", alternate = "roomList")
    private ArrayList<AnchorProfile> list;
    private boolean preview;
    private int totalPage;

    public ArrayList<AnchorProfile> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isPreview() {
        return preview;
    }

    /**
     * This constructor leaves preview false, and preview has no setter.
     */
    public RoomPage(int totalPage, ArrayList<AnchorProfile> list) {
        super();
        this.totalPage = totalPage;
        this.list = list;
    }

    public RoomPage() {
    }
}

/*
 * Holds one video record: its id, creation time string and duration, plus the room, user id, name
 * and small picture it belongs to.
 */
package com.evleto.live.model;

public class VideoRecord {
    private String create_at;
    private int duration;
    private int id;
    private String myname;
    private long roomid;
    private String smallpic;
    private long useridx;

    /**
     * Getter names keep the field spellings, underscore included.
     */
    public String getCreate_at() {
        return create_at;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getMyname() {
        return myname;
    }

    public long getRoomid() {
        return roomid;
    }

    public String getSmallpic() {
        return smallpic;
    }

    public long getUseridx() {
        return useridx;
    }
}

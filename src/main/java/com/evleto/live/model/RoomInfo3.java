/*
 * Holds a room summary: room and owner ids, name, cover picture, server id, notice and live type.
 */
package com.evleto.live.model;

public class RoomInfo3 {
    private long roomid;
    private long useridx;
    private String myname;
    private String roompic;
    private int serverid;
    private int livetype;
    private String notice;

    public String getName() {
        return myname;
    }

    public String getNotice() {
        return notice;
    }

    public long getRoomId() {
        return roomid;
    }

    public String getRoomPic() {
        return roompic;
    }

    public int getServerId() {
        return serverid;
    }

    public long getUserId() {
        return useridx;
    }

    /**
     * Only livetype 1 counts as online; 0 or 2, for example, gives false.
     */
    public boolean online() {
        return livetype == 1;
    }

}

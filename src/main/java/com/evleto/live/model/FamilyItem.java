/*
 * Read-only family entry filled reflectively; several getters rename their fields, for example
 * getNickname returns myname and getRoomId returns roomid.
 */
package com.evleto.live.model;

public class FamilyItem {
    private int familylevel;
    private int pos;
    private String myname, familyName, familyImg;
    private long roomid;

    public String getFamilyImg() {
        return familyImg;
    }

    public int getFamilyLevel() {
        return familylevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getNickname() {
        return myname;
    }

    public int getPos() {
        return pos;
    }

    public long getRoomId() {
        return roomid;
    }
}

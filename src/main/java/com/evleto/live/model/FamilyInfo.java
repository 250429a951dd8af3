/*
 * Holds a family's name, level and room id, each exposed through a getter.
 */
package com.evleto.live.model;

public class FamilyInfo {
    private String familyName;//家族名称
    private int familylevel;//家族等级
    private long roomid;//房间id

    public int getFamilyLevel() {
        return familylevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public long getRoomId() {
        return roomid;
    }

}

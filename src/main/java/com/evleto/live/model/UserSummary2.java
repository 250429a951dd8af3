package com.evleto.live.model;

import java.io.Serializable;

import json.JsonName;

/**
 * Read-only summary used in RoomListPage lists. row and friendNum are parsed but have no getters.
 */
public class UserSummary2 implements Serializable {
    private long userIdx;
    /**
     * The nickname key is camel-case here, while other keys are lower-case. The annotations must
     * match the server spelling exactly.
     */
    @JsonName("nickName")
    private String nickname;
    private int level;

    private int familylevel;
    private String familyName;

    private int fansNum;
    private int row;
    @JsonName("grade")
    private int gradeLevel;
    private int gender;
    private String birthday;
    @JsonName("smallpic")
    private String smallPic;
    @JsonName("signatures")
    private String sign;
    private int friendNum;

    @JsonName("livetype")
    private int liveType;

    public String getBirthday() {
        return birthday;
    }

    /**
     * The getter name differs in case from the familylevel field it returns.
     */
    public int getFamilyLevel() {
        return familylevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getGender() {
        return gender;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getLevel() {
        return level;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSign() {
        return sign;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public long getUserIdx() {
        return userIdx;
    }
}

/*
 * Serializable user summary of the kind RoomListPage returns in its list. Gson maps nickName,
 * grade, smallpic, signatures and livetype onto renamed fields, while the remaining fields bind to
 * keys matching their own names.
 */
package com.evleto.live.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserSummary2 implements Serializable {
    private long userIdx;
    /**
     * The wire key uses a capital N, unlike the field name.
     */
    @SerializedName("nickName")
    private String nickname;
    private int level;

    /**
     * Binds to the lowercase key familylevel, while familyName expects camel case, so the two keys
     * differ in style.
     */
    private int familylevel;
    private String familyName;

    private int fansNum;
    private int row;
    @SerializedName("grade")
    private int gradeLevel;
    private int gender;
    private String birthday;
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("signatures")
    private String sign;
    private int friendNum;

    /**
     * Key livetype, all lowercase.
     */
    @SerializedName("livetype")
    private int liveType;

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns the lowercase familylevel field under a camel-case getter name.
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

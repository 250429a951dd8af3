/*
 * Carries a user's profile and relationship data: ids, name, pictures, room, level and grade,
 * birthday and gender, plus intimacy, guard and use-day counters. Gson's SerializedName maps the
 * JSON key "anum" onto intimacyDiff. Several getters differ in spelling from their fields, such as
 * getNickname for myname.
 */
package com.evleto.live.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile5 {
    private long useridx;
    private String myname; // 昵称
    private String anchorpic; // 大头像名称
    private String smallpic; // 小头像名称
    private long roomid;
    private int isonline;
    private int level; // 等级
    private int grade;
    private String expireDate;
    private int gender; // 性别
    private String birthday;// 生日
    private int shortidx;
    private int pos;
    private long Intimacy; // 亲密度
    @SerializedName(value = "anum")
    private int intimacyDiff;    // 还差亲密度
    private int useday;
    private int guardDay;

    public String getAnchorPic() {
        return anchorpic;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public int getGuardDay() {
        return guardDay;
    }

    /**
     * Intimacy is a long, while intimacyDiff is an int.
     */
    public long getIntimacy() {
        return Intimacy;
    }

    public int getIntimacyDiff() {
        return intimacyDiff;
    }

    public int getLevel() {
        return level;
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

    public int getShortIdx() {
        return shortidx;
    }

    public String getSmallPic() {
        return smallpic;
    }

    public int getUseDay() {
        return useday;
    }

    public long getUserIdx() {
        return useridx;
    }

    /**
     * Only isonline equal to 1 reads as online; any other value, including a missing 0, gives
     * false.
     */
    public boolean isOnline() {
        return isonline == 1;
    }
}

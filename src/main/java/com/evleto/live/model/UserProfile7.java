/*
 * One user's profile with birthday, gender, join time, nickname, photo and star level. Three int
 * flags are exposed only as booleans, through isFamily, isOnline and isTicket.
 */
package com.evleto.live.model;

/**
 * 音视频用户中心模型
 */
public class UserProfile7 {
    private String birthday;    //生日
    private int gender; //性别
    private int isFamily;   //是否是家族
    private int isOnline;   //是否在线
    private String jointime;    //加入时间
    private String nickname;    //昵称
    private String photo;   //视频封面
    private int starLevel;  //星级
    private int ticket; //是否领取 注册代金券
    private long useridx; //用户id

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Returns the useridx field under the shorter name.
     */
    public long getIdx() {
        return useridx;
    }

    public String getJointime() {
        return jointime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getStarLevel() {
        return starLevel;
    }

    /**
     * Each of these three flags is true only for the value 1; any other value reads as false.
     */
    public boolean isFamily() {
        return isFamily == 1;
    }

    public boolean isOnline() {
        return isOnline == 1;
    }

    public boolean isTicket() {
        return ticket == 1;
    }
}

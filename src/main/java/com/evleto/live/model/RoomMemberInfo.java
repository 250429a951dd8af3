/*
 * One room member's profile as ints, strings and longs. Several getters rename their fields, such
 * as getNickname for myname and getShortIdx for shortidx.
 */
package com.evleto.live.model;

public class RoomMemberInfo {
    private long Intimacy;//亲密度
    private String birthday;//生日
    private int gender;//性别
    private int grade;//家族等级
    private int guardDay;
    private int isonline;//在线状态
    private int level;//用户等级
    private String myname;//昵称
    private int pos;//守护标志
    private int serverid;//服务器id
    private int shortidx;//用户靓号
    private String smallpic;//头像
    private int useday;//用户使用助手时间
    private long useridx;//用户id

    public String getBirthday() {
        return birthday;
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
     * Reads the capitalized Intimacy field, a long unlike the int counters around it.
     */
    public long getIntimacy() {
        return Intimacy;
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

    public int getServerId() {
        return serverid;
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
     * Only an isonline value of exactly 1 counts as online; 0 and any other value give false.
     */
    public boolean isOnline() {
        return isonline == 1;
    }
}

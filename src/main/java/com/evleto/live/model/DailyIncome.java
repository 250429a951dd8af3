/*
 * Read-only holder of one user's figures for a single day. It has no setters and no constructor
 * arguments, so its fields are filled reflectively, for example by a JSON mapper, and otherwise
 * keep their defaults.
 */
package com.evleto.live.model;

public class DailyIncome {

    private long useridx;
    private String myname;
    private String daytime;//		日期格式
    private int phonetime;//			直播间时长
    private double gralcash;//			日收入
    private long guardlscash;
    /**
     * Boxed Long, unlike the other amounts, so it can stay null when absent; unboxing the getter's
     * result into a long would then throw NullPointerException.
     */
    private Long bigGiftGralcash;
    private int highTime;
    private long lscash;
    private int niceCount;          //赞美标签 总数
    public Long getBigGiftGralcash() {
        return bigGiftGralcash;
    }

    /**
     * The getter names differ from the field names: getUserId reads useridx and getName reads
     * myname.
     */
    public long getUserId() {
        return useridx;
    }
    public String getName() {
        return myname;
    }

    public String getDaytime() {
        return daytime;
    }
    public double getGralcash() {
        return gralcash;
    }

    public int getHighTime() {
        return highTime;
    }
    public long getLscash() {
        return lscash;
    }

    public int getNiceCount() {
        return niceCount;
    }


    public int getPhonetime() {
        return phonetime;
    }
    public long getGuardlscash(){
        return guardlscash;
    }
}

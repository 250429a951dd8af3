/*
 * Gson-deserialized salary summary for one anchor: scalar totals, ratios and counts, plus a list
 * of DayIncome rows read from the "list" key. Several fields are read under JSON keys that differ
 * from their Java names. A rename changes the key only where no @SerializedName annotation pins
 * it.
 */
package com.evleto.live.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnchorSalaryInfo {
    private long anchorSalary;    //星工资
    /**
     * Gson reads this from "gralcash" and also accepts "uCoin" when parsing; when writing, only
     * "gralcash" is emitted.
     */
    @SerializedName(alternate = "uCoin", value = "gralcash")
    private double coin;        //平台代币抽取
    @SerializedName("daytime")
    private String date;
    /**
     * Stays null when the response has no "list" key, so check it before iterating.
     */
    @SerializedName("list")
    private List<DayIncome> dayList;  //每周直播结算数据
    private int familyRatio;    //家族抽成
    private long familySalary;  //家族佣金
    private float fixedSalary;  //明星底薪
    private int highTime;   //直播累计有效次数
    /**
     * Unannotated neighbours use their own names as keys; this one is filled from "lscash".
     */
    @SerializedName("lscash")
    private long liushui;
    private int liveDay;
    @SerializedName("phonenum")
    private int liveNum;
    @SerializedName("phonetime")
    private int liveTime;
    private int niceCount;  //本周提名
    /**
     * Accepts either "nickname" or "myname" in incoming JSON; if both appear, the one read last
     * wins.
     */
    @SerializedName(alternate = "myname", value = "nickname")
    private String nickname;
    private long rankAnchorSalary;
    private long rankFamilySalary;
    private int starlevel;
    private float sumFamily;
    private float sumUser;
    @SerializedName("mastercash")
    private double ticheng; //明星佣金
    private int userRatio;
    private long useridx;
    private double zhipiao; //竞价次数

    public long getAnchorSalary() {
        return anchorSalary;
    }

    public double getCoin() {
        return coin;
    }

    public String getDate() {
        return date;
    }

    public List<DayIncome> getDayList() {
        return dayList;
    }

    public int getFamilyRatio() {
        return familyRatio;
    }

    public long getFamilySalary() {
        return familySalary;
    }

    public float getFixedSalary() {
        return fixedSalary;
    }

    public int getHighTime() {
        return highTime;
    }

    public long getLiushui() {
        return liushui;
    }

    public int getLiveDay() {
        return liveDay;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public int getNiceCount() {
        return niceCount;    //本周提名
    }

    public String getNickname() {
        return nickname;
    }

    public long getRankAnchorSalary() {
        return rankAnchorSalary;
    }

    public long getRankFamilySalary() {
        return rankFamilySalary;
    }

    /**
     * The getter spells StarLevel while the field, and so the JSON key, stays "starlevel".
     */
    public int getStarLevel() {
        return starlevel;
    }

    public float getSumFamily() {
        return sumFamily;
    }

    public float getSumUser() {
        return sumUser;
    }

    public double getTicheng() {
        return ticheng;
    }

    /**
     * Returns the useridx field under a different getter name.
     */
    public long getUserId() {
        return useridx;
    }

    public int getUserRatio() {
        return userRatio;
    }

    public double getZhipiao() {
        return zhipiao; //竞价次数
    }

    /**
     * The only setter here, so zhipiao is the one value that can be overwritten after parsing.
     */
    public void setZhipiao(double zhipiao) {
        this.zhipiao = zhipiao;
    }
}

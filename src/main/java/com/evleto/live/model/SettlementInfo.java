/*
 * Holds settlement figures for a single anchor and for a whole family. These include cash and coin
 * totals, bank details, the date range, per-day income and counts of rooms and anchors. Several
 * JSON keys are mapped by annotation to differently named fields, and the rest match by field
 * name.
 */
package com.evleto.live.model;

import java.util.List;

public class SettlementInfo {
    private String bankCard;//卡号
    private double gralcash;//主播可结算现金
    /**
     * Long counters here are boxed, so an absent value stays null rather than 0, and unboxing one
     * throws.
     */
    private Long coin;//流水(金币)
    private String nickName;//昵称
    private String bankName;//银行名
    private String explain;
    /**
     * starTime and startDate are separate fields, each with its own getter.
     */
    private String starTime;
    private String startDate;//开始时间
    private String endTime;//截止时间
    private String endDate;//结束时间
    private Long roomSum;
    private Long anchrNum;
    private Long anchorSum;
    private Long sumLscash;//家族所有主播流水(金币)
    private Long sumGralcash;//家族所有主播可提现的现金

    /**
     * The JSON key idx fills userIdx.
     */
    @com.google.gson.annotations.SerializedName("idx")
    private long userIdx;//用户Id
    /**
     * The JSON key lscash fills liushui.
     */
    @com.google.gson.annotations.SerializedName("lscash")
    private long liushui;//个人流水(金币)
    /**
     * The JSON key gralallcash fills historyHot.
     */
    @com.google.gson.annotations.SerializedName("gralallcash")
    private double historyHot;//历史回馈hot
    private int settlementType;
    /**
     * The JSON key list fills the per-day income list.
     */
    @com.google.gson.annotations.SerializedName("list")
    private List<DayIncome> dayList;


    /**
     * The JSON key mastergralcash fills historyTicheng.
     */
    @com.google.gson.annotations.SerializedName("mastergralcash")
    private double historyTicheng;//主播总提成
    @com.google.gson.annotations.SerializedName("familyname")
    private String familyName;//公会名

    public Long getAnchorSum() {
        return anchorSum;
    }

    public Long getAnchrNum() {
        return anchrNum;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public Long getCoin() {
        return coin;
    }

    public List<DayIncome> getDayList() {
        return dayList;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExplain() {
        return explain;
    }

    public String getFamilyName() {
        return familyName;
    }

    public double getGralcash() {
        return gralcash;
    }

    public double getHistoryHot() {
        return historyHot;
    }

    public double getHistoryTicheng() {
        return historyTicheng;
    }

    public long getLiushui() {
        return liushui;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getRoomSum() {
        return roomSum;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public String getStarTime() {
        return starTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public Long getSumGralcash() {
        return sumGralcash;
    }

    public Long getSumLscash() {
        return sumLscash;
    }

    public Long getSumSalary() {
        return sumSalary;
    }

    /**
     * A boxed total like those above, declared after its getter.
     */
    private Long sumSalary;//家族所有主播工资
    /**
     * Kept apart from settlementType; each has its own getter.
     */
    private int type;

    public int getType() {
        return type;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    /**
     * Has no setter, so only deserialization sets it.
     */
    private boolean isConfirm;

    /**
     * Only anchorSum, coin, explain, gralcash and roomSum can be changed after loading.
     */
    public void setAnchorSum(Long anchorSum) {
        this.anchorSum = anchorSum;
    }

    public void setCoin(Long coin) {
        this.coin = coin;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGralcash(double gralcash) {
        this.gralcash = gralcash;
    }

    public void setRoomSum(Long roomSum) {
        this.roomSum = roomSum;
    }
}

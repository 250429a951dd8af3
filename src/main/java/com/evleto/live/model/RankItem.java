package com.evleto.live.model;

import json.JsonName;

public class RankItem implements Comparable<RankItem> {
    private int rank;
    @JsonName("idx")
    private long userIdx;
    @JsonName("nickname")
    private String anchorName;
    /**
     * Read from "gralallcash", with "gralcash" accepted as the alternate key.
     */
    @JsonName(value = "gralallcash", alternate = "gralcash")
    private double zhipiao;
    @JsonName("lscash")
    private long liushui;
    @JsonName("phonetime")
    private int liveTime;
    @JsonName("mastercash")
    private double ticheng;
    @JsonName("time")
    private String date;
    private long guardlscash;

    public String getAnchorName() {
        return anchorName;
    }

    public String getDate() {
        return date;
    }

    public long getGuardlscash() {
        return guardlscash;
    }

    public long getLiushui() {
        return liushui;
    }

    public int getLiveTime() {
        return liveTime;
    }

    /**
     * rank is set by the caller. The sort order of compareTo does not assign it.
     */
    public int getRank() {
        return rank;
    }

    public double getTicheng() {
        return ticheng;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public double getZhipiao() {
        return zhipiao;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLiushui(long liushui) {
        this.liushui = liushui;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTicheng(double ticheng) {
        this.ticheng = ticheng;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    public void setZhipiao(double zhipiao) {
        this.zhipiao = zhipiao;
    }

    @Override
    public int compareTo(RankItem another) {
        // Orders by liushui descending. For example, 500 sorts before 200 because 500 - 200 yields
        // a positive result for the smaller item.
        return (int) (another.getLiushui() - this.getLiushui());
    }
}

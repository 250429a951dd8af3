/*
 * Ranking row bound from JSON by Gson. SerializedName maps each wire key onto a differently named
 * field, and fields without the annotation use their own names as keys. Comparable, so a list of
 * rows can be sorted directly.
 */
package com.evleto.live.model;

import com.google.gson.annotations.SerializedName;

public class RankItem implements Comparable<RankItem> {
    /**
     * No annotation, so it binds to the key "rank". It can also be assigned afterwards through
     * setRank.
     */
    private int rank;
    @SerializedName("idx")
    private long userIdx;
    @SerializedName("nickname")
    private String anchorName;
    /**
     * Accepts either key, so feeds that send only gralcash still fill this amount.
     */
    @SerializedName(value = "gralallcash", alternate = "gralcash")
    private double zhipiao;
    /**
     * The amount compareTo sorts on.
     */
    @SerializedName("lscash")
    private long liushui;
    /**
     * Filled from phonetime and stored as an int.
     */
    @SerializedName("phonetime")
    private int liveTime;
    @SerializedName("mastercash")
    private double ticheng;
    /**
     * The JSON key is "time", but it is exposed as date.
     */
    @SerializedName("time")
    private String date;
    /**
     * Bound under its own name and has no setter, so only the JSON can set it.
     */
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

    /**
     * Equal liushui values give 0, so a stable sort such as Collections.sort keeps their incoming
     * order.
     */
    @Override
    public int compareTo(RankItem another) {
        // Orders by liushui descending. For example, 500 sorts before 200 because comparing 500 with 200 yields
        // a positive result for the smaller item.
        return Long.compare(another.getLiushui(), this.getLiushui());
    }
}

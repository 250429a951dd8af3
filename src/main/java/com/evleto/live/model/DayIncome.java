/*
 * One row of per-period income for a user, parsed by Gson, with a total and seven week slots. The
 * Long fields are boxed, so a key absent from the JSON leaves them null rather than 0. Unboxing a
 * null one without a check throws NullPointerException.
 */
package com.evleto.live.model;

import com.google.gson.annotations.SerializedName;

public class DayIncome {
    /**
     * Read from "gralcash" or "uCoin", written back as "gralcash".
     */
    @SerializedName(alternate = "uCoin", value = "gralcash")
    private double coin;    //平台代币
    private int liveDay;    //直播天数
    @SerializedName("phonetime")
    private int liveTime;    //直播时长
    private Long lscash;
    @SerializedName(alternate = "myname", value = "nickname")
    private String nickname;    //昵称
    private Long total;
    private long useridx;   //用户ID
    private Long week1;
    private Long week2;
    private Long week3;
    private Long week4;
    private Long week5;
    private Long week6;
    private Long week7;

    public double getCoin() {
        return coin;
    }

    public Long getLscash() {
        return lscash;
    }

    public String getNickname() {
        return nickname;
    }

    public Long getTotal() {
        return total;
    }

    /**
     * getUserId and getUseridx both return the same useridx value.
     */
    public long getUserId() {
        return useridx;
    }

    public long getUseridx() {
        return useridx;
    }

    public Long getWeek1() {
        return week1;
    }

    public Long getWeek2() {
        return week2;
    }

    public Long getWeek3() {
        return week3;
    }

    public Long getWeek4() {
        return week4;
    }

    public Long getWeek5() {
        return week5;
    }

    public Long getWeek6() {
        return week6;
    }

    public Long getWeek7() {
        return week7;
    }
}

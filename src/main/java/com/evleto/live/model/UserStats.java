package com.evleto.live.model;

import json.JsonName;

/**
 * Counters read from the otherInfo object of UserProfile3, exposed read-only.
 */
public class UserStats {
    @JsonName("catfood")
    private long catFood;
    @JsonName("sendgift")
    private long consume;
    @JsonName("fansnum")
    private int fansNum;
    @JsonName("friendnum")
    private int friendNum;
    @JsonName("starlevel")
    private int starLevel;
    /**
     * This is the only field without a JSON name annotation.
     */
    private int vipExpirationDate;

    public long getCatFood() {
        return catFood;
    }

    public long getConsume() {
        return consume;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getVipExpirationDate() {
        return vipExpirationDate;
    }
}

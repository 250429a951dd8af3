/*
 * Profile counters and levels bound by Gson from their lowercase keys. There are no setters, so
 * keys missing from the JSON leave their fields at 0.
 */
package com.evleto.live.model;

import com.google.gson.annotations.SerializedName;

public class UserStats {
    @SerializedName("catfood")
    private long catFood;
    /**
     * Key sendgift, exposed as the consume total.
     */
    @SerializedName("sendgift")
    private long consume;
    @SerializedName("fansnum")
    private int fansNum;
    @SerializedName("friendnum")
    private int friendNum;
    @SerializedName("starlevel")
    private int starLevel;
    /**
     * No annotation, so the key must be exactly vipExpirationDate. It is held as an int.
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

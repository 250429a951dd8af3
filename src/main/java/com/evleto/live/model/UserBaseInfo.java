/*
 * Basic profile fields bound from JSON by Gson through SerializedName keys. Several getters do
 * more than read: two clean their text and store the result back, getCity falls back to a
 * localized default, and two build image URLs from ids.
 */
package com.evleto.live.model;

import android.text.TextUtils;

import app.device.ImageUrls;
import app.device.TextFormats;
import app.res.StringRes;
import com.evleto.live.AppHolder;
import com.google.gson.annotations.SerializedName;

public class UserBaseInfo {
    @SerializedName("myname")
    private String anchorName;
    @SerializedName("bigpic")
    private String bigPic;

    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("signatures")
    private String sign;

    private String cover;
    /**
     * Each of these binds to a JSON key with the same lowercase name.
     */
    private int gender, level, glory, pklevel, pkauth, ticket;
    private long useridx;
    private String city;
    private String birthday;
    @SerializedName("roomid")
    private long roomId;
    @SerializedName("grade")
    private int gradeLevel;
    @SerializedName("color")
    private int shortColor;

    /**
     * Key imgid; getShortBg builds its URL from this value, not from headId.
     */
    @SerializedName("imgid")
    private int imgId;
    /**
     * Key headframeId; getHeadBg builds the frame URL from it.
     */
    @SerializedName("headframeId")
    private int headId;

    @SerializedName("serverid")
    private int serverId;

    /**
     * The short number comes from the luckyidx key.
     */
    @SerializedName("luckyidx")
    private int shortIdx;

    /**
     * Mutates the field. The first call removes special characters, then newlines, and writes the
     * result back. A later setAnchorName stores raw text again until the next get.
     */
    public String getAnchorName() {
        anchorName = TextFormats.removeSpecialChars(anchorName);
        anchorName = TextFormats.removeNewlines(anchorName);
        return anchorName;
    }

    public String getBigPic() {
        return bigPic;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        // TextUtils.isEmpty is true for both null and "", so either one returns the app's default
        // city string. AppHolder must already have an instance when this is called.
        return TextUtils.isEmpty(city) ? AppHolder.getInstance().getString(StringRes.default_city) : city;
    }

    public String getCover() {
        return cover;
    }

    public int getGender() {
        return gender;
    }

    public int getGlory() {
        return glory;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public String getHeadBg() {
        return ImageUrls.getHeadFrameUrl(headId);
    }

    public int getHeadId() {
        return headId;
    }

    public int getLevel() {
        return level;
    }

    public int getPkauth() {
        return pkauth;
    }

    public int getPklevel() {
        return pklevel;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    /**
     * Uses imgId, while getHeadBg uses headId; the two ids come from different keys.
     */
    public String getShortBg() {
        return ImageUrls.getNumberBgUrl(imgId);
    }

    public int getShortColor() {
        return shortColor;
    }

    public int getShortIdx() {
        return shortIdx;
    }

    /**
     * Cleans and stores like getAnchorName but strips special characters only, so newlines in the
     * signature survive.
     */
    public String getSign() {
        sign = TextFormats.removeSpecialChars(sign);
        return sign;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public long getUserIdx() {
        return useridx;
    }

    /**
     * True only when ticket is exactly 1; 0, 2 or a missing key all give false.
     */
    public boolean isTicket() {
        return ticket == 1;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setUserIdx(long useridx) {
        this.useridx = useridx;
    }
}

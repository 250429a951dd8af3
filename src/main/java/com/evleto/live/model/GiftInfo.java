/*
 * Describes one gift offered for sending: names, icon and animation URLs, price, type and tab,
 * plus a client-side count. Gson annotations map the keys "iconCartoon", "hoticon" and "sound"
 * onto webpIcon, hotIcon and audio. Equality and hashing rest on giftId alone, so collections
 * treat two entries with the same giftId as one gift whatever their other fields.
 */
package com.evleto.live.model;

import android.text.TextUtils;

import java.io.Serializable;

import app.config.AppConfigManager;

public class GiftInfo implements Serializable {
    private String name;
    private String icon;
    @com.google.gson.annotations.SerializedName(value = "iconCartoon")
    private String webpIcon;

    private String activesvg;
    private String content;   // 礼物描述
    @com.google.gson.annotations.SerializedName(value = "hoticon")
    private String hotIcon;
    private String giftNum;

    private int price;
    private int giftId;
    private int giftType;         // 礼物类型
    private int tabid;

    private String giftCartoon;
    @com.google.gson.annotations.SerializedName(value = "sound")
    private String audio;


    private int count;    // 数量

    @Override
    public boolean equals(Object o) {
        // The instanceof test lets subclasses such as GoodsGift pass here too, so from this side
        // they are compared by giftId.
        if (!(o instanceof GiftInfo)) {
            return false;
        }
        GiftInfo giftInfo = (GiftInfo) o;

        return this.giftId == giftInfo.getGiftId();
    }

    @Override
    public int hashCode() {
        return giftId;
    }

    public String getActiveSvga() {
        return activesvg;
    }

    public String getAudio() {
        return audio;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getGiftCartoon() {
        return giftCartoon;
    }

    public int getGiftId() {
        return giftId;
    }

    /**
     * Falls back to AppConfigManager.getLevelArray() when giftNum is null or empty. Otherwise it
     * splits on commas without trimming: "1,10,99" gives ["1","10","99"], "1, 10" keeps " 10", and
     * a trailing comma adds no empty entry.
     */
    public String[] getGiftNum() {
        if (TextUtils.isEmpty(giftNum)) {
            return AppConfigManager.getLevelArray();
        }
        return giftNum.split(",");
    }

    public int getGiftType() {
        return giftType;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getTabid() {
        return tabid;
    }

    public String getWebpIcon() {
        return webpIcon;
    }

    /**
     * Types 2 and 4 count as big gifts; type 3 or 0, for example, gives false.
     */
    public boolean isBigGift() {
        return giftType == 2 || giftType == 4;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setHotIcon(String hotIcon) {
        this.hotIcon = hotIcon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setWebpIcon(String webpIcon) {
        this.webpIcon = webpIcon;
    }
}

/*
 * Holds one bag entry's ids, counts, dates, owner and state flags. isSend and isUse turn two int
 * flags into booleans, and the other getters return fields as stored.
 */
package com.evleto.live.model;

public class BagItem3 {
    private String AddDate;     //获取时间
    private int BagState;
    private int ConfigId;       //具体物品ID
    private int ExpiryDay;      //过期日期(时间戳：10位)
    private int GoodsId;        //道具类别ID
    private int GoodsNum;       //道具数量
    private int IsSend;         //创建状态(是否已经让后台开通标记)
    private int IsUse;          //使用状态(当前是否在使用该商品)
    private int SourceId;       //上次操作人
    private String UseDate;     //使用时间
    private int UserIdx;        //拥有人
    private int duration;       //物品有效期（单位：天)
    private int bagid;

    public String getAddDate() {
        return AddDate;
    }

    /**
     * The getter spells BagId while the field stays lowercase bagid.
     */
    public int getBagId() {
        return bagid;
    }

    public int getBagState() {
        return BagState;
    }

    public int getConfigId() {
        return ConfigId;
    }

    public int getDuration() {
        return duration;
    }

    public int getExpiryDay() {
        return ExpiryDay;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public int getGoodsNum() {
        return GoodsNum;
    }

    public int getSourceId() {
        return SourceId;
    }

    public String getUseDate() {
        return UseDate;
    }

    public int getUserIdx() {
        return UserIdx;
    }

    /**
     * True only when IsSend is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isSend() {
        return IsSend == 1;
    }

    /**
     * Same rule as isSend: only the value 1 counts as in use.
     */
    public boolean isUse() {
        return IsUse == 1;
    }
}

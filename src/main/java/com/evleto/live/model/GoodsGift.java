/*
 * Adapts a bag item into a GiftInfo so owned goods can be shown and sent like gifts. It copies
 * name, image, description and gift type into the parent and keeps its own goods id, config id,
 * type, duration and count.
 */
package com.evleto.live.model;

public class GoodsGift extends GiftInfo {
    private final int configId;
    private final int goodsType;
    private final int duration;
    private final int goodsId;
    private int goodsCount;

    public GoodsGift(BagItem2 item) {
        this.duration = item.getDuration();
        this.goodsCount = item.getGoodsNum();
        this.configId = item.getConfigId();
        this.goodsType = item.getGoodsType();
        this.goodsId = item.getId();
        setName(item.getNickName());
        // The same goods image serves as both hot icon and icon.
        setHotIcon(item.getGoodsImg());
        setIcon(item.getGoodsImg());
        setContent(item.getGoodsContent());
        setGiftType(item.getGiftType());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodsGift)) {
            return false;
        }
        GoodsGift goodsGift = (GoodsGift) obj;
        // Equality uses goodsId, while hashCode is inherited and still returns giftId.
        return this.goodsId == goodsGift.getGoodsId();
    }

    public int getConfigId() {
        return configId;
    }

    public int getDuration() {
        return duration;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public boolean isGift() {
        // goodsType 7 marks an item as a gift.
        return goodsType == 7;
    }

    public void updateGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}

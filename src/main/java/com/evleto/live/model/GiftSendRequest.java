/*
 * Request for one gift send. The constructor copies type, id, count and config id from a GoodsGift
 * once, so changing that gift afterwards does not alter the request.
 */
package com.evleto.live.model;

/**
 * 发送礼物
 */
public class GiftSendRequest {

    private long giftToUserId;
    private int  goodsType,
                 goodsId,
                 count, configId;
    private long watchAnchorId;

    /**
     * uid becomes the recipient and sharedAnchorId becomes the watched anchor id.
     */
    public GiftSendRequest(GoodsGift goods, long uid, long sharedAnchorId) {
        giftToUserId = (uid);
        // 礼物类型
        goodsType = goods.getGoodsType();
        // 礼物id
        goodsId = goods.getGoodsId();
        // 礼物个数
        count = goods.getCount();
        // Copied alongside the other goods values with no comment of its own; it comes from the
        // same GoodsGift.
        configId = goods.getConfigId();
        watchAnchorId = sharedAnchorId;
    }

    public int getConfigId() {
        return configId;
    }

    public int getCount() {
        return count;
    }

    public long getGiftToUserId() {
        return giftToUserId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public long getWatchAnchorId() {
        return watchAnchorId;
    }
}

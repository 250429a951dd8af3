/*
 * Holds one gift message: the gift id, the sender's id and nickname, and a type code; getUserId
 * returns the useridx field.
 */
package com.evleto.live.model;

/**
 * 礼物记录 (所有的送礼消息都用这个类)
 */
public class GiftRecord3 {
    private int giftId; //礼物ID
    private String nickname;    //礼物发送者昵称
    private int type;   //表情包类别ID (11：用户充值1000钻  12：购买商品)
    private long useridx;   //礼物发送者

    public int getGiftId() {
        return giftId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return useridx;
    }
}

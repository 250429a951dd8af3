/*
 * Holds one ranking row: its row number and the ranked user's id.
 */
package com.evleto.live.model;

/**
 * 排行记录 （全站排行取出的粉丝，只有userIdx随机排序的，在根据userIdx在UserProfile中查找具体玩家详情）
 */
public class RankItem2 {
    private int row;

    private long useridx;   //用户ID

    public int getRow() {
        return row;
    }

    public long getUserIdx() {
        return useridx;
    }
}

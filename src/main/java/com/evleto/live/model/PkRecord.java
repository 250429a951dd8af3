/*
 * Read-only record of one PK between a from side and a to side, with each side's id, name, picture
 * and lscash plus a date, win streak and winner id. There are no setters, and the getters rename
 * the raw fields: getFromHead returns frompic, getToHead returns topic, getFromCash returns
 * fromlscash and getToCash returns tolscash.
 */
package com.evleto.live.model;

/**
 * PK记录
 */
public class PkRecord {
    private long leaveidx;
    private long fromuseridx;
    private String fromname;
    private String frompic;
    private long fromlscash;
    private long touseridx;
    private String toname;
    private String topic;
    private long tolscash;
    private String createdate;
    private int winStreak;
    private long winuseridx;

    public String getCreatedate() {
        return createdate;
    }

    public long getFromCash() {
        return fromlscash;
    }

    public String getFromHead() {
        return frompic;
    }

    public String getFromName() {
        return fromname;
    }

    public long getFromUserIdx() {
        return fromuseridx;
    }

    public long getLeaveIdx() {
        return leaveidx;
    }

    public long getToCash() {
        return tolscash;
    }

    public String getToHead() {
        return topic;
    }

    public String getToName() {
        return toname;
    }

    public long getToUserIdx() {
        return touseridx;
    }

    public int getWinStreak() {
        return winStreak;
    }

    public long getWinUserIdx() {
        return winuseridx;
    }
}

/*
 * Compact user record read through renamed getters, such as getHead for smallpic and getCash for
 * lscash. getUserIdx prefers the short id, e.g. shortidx 0 with useridx 900 gives 900.
 */
package com.evleto.live.model;

public class UserSummary {
    private long useridx;
    private int shortidx;
    private String smallpic;
    private long lscash;
    private int grade;
    private String myname;

    public long getCash() {
        return lscash;
    }

    public int getGrade() {
        return grade;
    }

    public String getHead() {
        return smallpic;
    }

    public String getName() {
        return myname;
    }

    /**
     * @return shortidx 大于 0 时为 shortidx，否则为 useridx
     */
    public long getUserIdx() {
        return shortidx > 0 ? shortidx : useridx;
    }
}

/*
 * Plain holder of follow and fan counts next to a shortidx; each value has a getter and setter
 * pair with no checks, so any int, negative included, is stored as given.
 */
package com.evleto.live.model;

public class FollowStats {
    private long shortidx;
    private int followNum;
    private int _fansNum;

    public int getFollowNum() {
        return followNum;
    }

    public long getShortidx() {
        return shortidx;
    }

    public int get_fansNum() {
        return _fansNum;
    }

    public void setFollowNum(final int followNum) {
        this.followNum = followNum;
    }

    public void setShortidx(final long shortidx) {
        this.shortidx = shortidx;
    }

    public void set_fansNum(final int fansNum) {
        this._fansNum = fansNum;
    }
}

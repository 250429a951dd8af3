/*
 * Holds a user's badge and head card data and serves it through ProfileCard. The interface getters
 * for background, name and svga read the cBackground, cName and cSvga fields, and the matching
 * setters write them. cid and the level range are read-only here.
 */
package com.evleto.live.model;

public class UserBadge implements ProfileCard {

    private long useridx;
    private String nickname;
    private String cBackground;//主题背景
    private String cSvga;
    private String head;
    private String cName;
    /**
     * Boxed, so an unset head id is null rather than 0.
     */
    private Integer headid;

    private int cid;
    private int minLevel;
    private int maxLevel;

    @Override
    public String getBackground() {
        return cBackground;
    }

    public int getCid() {
        return cid;
    }

    @Override
    public String getHead() {
        return head;
    }

    /**
     * Returns the same value as getheadid; both read headid.
     */
    public Integer getHeadid() {
        return headid;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getMinLevel() {
        return minLevel;
    }

    @Override
    public String getName() {
        return cName;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public String getSvga() {
        return cSvga;
    }

    public long getUseridx() {
        return useridx;
    }

    /**
     * The ProfileCard form of getHeadid, reading the same field.
     */
    @Override
    public Integer getheadid() {
        return headid;
    }

    public void setBackground(String background) {
        this.cBackground = background;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHeadid(Integer headid) {
        this.headid = headid;
    }

    public void setName(String name) {
        this.cName = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSvga(String svga) {
        this.cSvga = svga;
    }

    public void setUseridx(long useridx) {
        this.useridx = useridx;
    }
}

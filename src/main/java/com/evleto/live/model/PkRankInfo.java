/*
 * Holds both sides' rank lists from a PK match and answers from the viewpoint of the current
 * anchor. When fromId equals anchorId, the from count and list are ours and the to side is the
 * other; when they differ the roles swap. Index lookups fall back to an empty string for a head
 * and -1 for an id when the chosen list is null or shorter than the index requires.
 */
package com.evleto.live.model;

import java.util.List;

public class PkRankInfo {
    private int fromCount, toCount;
    private List<RankEntry> fromRank, toRank;
    /**
     * Defaults to 0, so before setAnchorId is called a fromId of 0 counts as our side.
     */
    private long anchorId = 0;
    private long fromId;

    public int getOtherCount() {
        // Example: with anchorId 7 and fromId 7 this returns toCount; with fromId 3 it returns
        // fromCount.
        return fromId != anchorId ? fromCount : toCount;
    }

    public String getOtherHead(int index) {
        List<RankEntry> rank = fromId != anchorId ? fromRank : toRank;
        // Index 2 on a two-entry list fails this check and returns an empty string.
        if (rank != null && rank.size() > index) {
            return rank.get(index).photo;
        }
        return "";
    }

    public long getOtherId(int index) {
        List<RankEntry> rank = fromId != anchorId ? fromRank : toRank;
        if (rank != null && rank.size() > index) {
            return rank.get(index).useridx;
        }
        return -1;
    }

    public int getOurCount() {
        return fromId == anchorId ? fromCount : toCount;
    }

    public String getOurHead(int index) {
        List<RankEntry> rank = fromId == anchorId ? fromRank : toRank;
        if (rank != null && rank.size() > index) {
            return rank.get(index).photo;
        }
        return "";
    }

    public long getOurId(int index) {
        List<RankEntry> rank = fromId == anchorId ? fromRank : toRank;
        if (rank != null && rank.size() > index) {
            return rank.get(index).useridx;
        }
        return -1;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getFromCount() {
        return fromCount;
    }

    public void setFromCount(int fromCount) {
        this.fromCount = fromCount;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public int getToCount() {
        return toCount;
    }

    public void setToCount(int toCount) {
        this.toCount = toCount;
    }

    @Override
    public String toString() {
        // anchorId and fromId are left out of the text.
        return "PkRank{" +
                "fromCount=" + fromCount +
                ", fromRank=" + fromRank +
                ", toCount=" + toCount +
                ", toRank=" + toRank +
                '}';
    }

    /**
     * One ranked user, holding an id and a photo address.
     */
    private static class RankEntry {
        long useridx;
        String photo;

        @Override
        public String toString() {
            return "Head{" +
                    "photo='" + photo + '\'' +
                    ", useridx=" + useridx +
                    '}';
        }
    }
}

/*
 * Holds the two anchor profiles of one video connection; both are set once in the constructor and,
 * with no setters, are only read afterwards.
 */
package com.evleto.live.model;

/**
 * 视频连接的通话双方
 */
public class AnchorPair {
    private AnchorProfile fromAnchor;
    private AnchorProfile toAnchor;

    public AnchorPair(AnchorProfile fromAnchor, AnchorProfile toAnchor) {
        this.fromAnchor = fromAnchor;
        this.toAnchor = toAnchor;
    }

    public AnchorProfile getFromAnchor() {
        return fromAnchor;
    }

    public AnchorProfile getToAnchor() {
        return toAnchor;
    }
}

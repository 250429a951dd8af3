/*
 * Pairs a warning id with its label.
 */
package com.evleto.live.model;

/**
 * 关闭直播间时，用来显示选择警告类型
 */
public class WarningInfo {
    private int id;
    private String warningType;

    public int getId() {
        return id;
    }

    public String getWarningType() {
        return warningType;
    }

    /**
     * Returns just the label, so string conversion shows warningType, or null if it is unset.
     */
    @Override
    public String toString() {
        return warningType;
    }
}

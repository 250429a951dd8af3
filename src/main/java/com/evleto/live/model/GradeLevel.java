package com.evleto.live.model;

/**
 * The user's grade: level, points earned toward the next level, and the points that level needs.
 */
public class GradeLevel {
    private int level;
    private long levelPoint;
    private long dayLevelPoint;

    public GradeLevel(int level, long levelPoint, long dayLevelPoint) {
        this.level = level;
        this.levelPoint = levelPoint;
        this.dayLevelPoint = dayLevelPoint;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getLevelPoint() {
        return levelPoint;
    }

    public void setLevelPoint(long levelPoint) {
        this.levelPoint = levelPoint;
    }

    public long getDayLevelPoint() {
        return dayLevelPoint;
    }

    public void setDayLevelPoint(long dayLevelPoint) {
        this.dayLevelPoint = dayLevelPoint;
    }

    /** Points earned so far. */
    public long getExp() {
        return levelPoint;
    }

    public long getCurrentExp() {
        return levelPoint;
    }

    /** Points the next level needs. */
    public long getNextExp() {
        return dayLevelPoint;
    }

    /**
     * Percent of the next level reached, 0 to 100. For example, 300 of 500 points gives 60.
     */
    public int getProgress() {
        if (dayLevelPoint <= 0) return 0;
        return (int) Math.min(100, levelPoint * 100 / dayLevelPoint);
    }
}

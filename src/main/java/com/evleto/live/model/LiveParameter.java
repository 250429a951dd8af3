/*
 * Holds a single process-wide set of stream encoding values, created lazily by getInstance.
 * Defaults are a maximum rate of 1600 and a 720x1280 capture size. minRate and frame start at 0,
 * and no setters are declared.
 */
package com.evleto.live.model;

import app.config.AppConfigManager;

/**
 * 直播编码参数包含以下字段
 */
public class LiveParameter {
    private static volatile LiveParameter liveParameter;
    private int maxRate = 1600;     // 最高码率
    private int minRate;
    private int frame;              // 帧数
    private int captureWidth = 720; // 采集宽度
    private int captureHeight = 1280;// 采集高度

    private LiveParameter() {
    }

    public static LiveParameter getInstance() {
        // Double-checked locking: the volatile field makes the published instance visible, and the
        // lock is the AppConfigManager class monitor.
        if (liveParameter == null) {
            synchronized (AppConfigManager.class) {
                if (liveParameter == null) {
                    liveParameter = new LiveParameter();
                }
            }
        }
        return liveParameter;
    }

    public int getCaptureHeight() {
        return captureHeight;
    }

    public int getCaptureWidth() {
        return captureWidth;
    }

    public int getFrame() {
        return frame;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public int getMinRate() {
        return minRate;
    }
}

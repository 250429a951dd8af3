/*
 * Holds the app update check result: download address, force flag, update notes, and whether the
 * update dialog should show itself.
 */
package com.evleto.live.model;

public class VersionInfo {

    private String androidUrl;//app下载地址
    private int isForceUpdate;//是否强制更新（0为不强制）
    private String updateInfo;//更新内容
    /**
     * Has no setter; showUpdateDF reads it.
     */
    private int autoAlert;             //是否自动弹框(0为不弹)

    public String getAndroidUrl() {
        return androidUrl;
    }

    /**
     * Returns the raw flag, leaving callers to compare it.
     */
    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * 是否显示升级对话框
     */
    public boolean showUpdateDF() {
        // Only a value of exactly 1 shows the dialog; 0 or any other value keeps it hidden.
        return autoAlert == 1;
    }
}

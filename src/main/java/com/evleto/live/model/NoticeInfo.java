/*
 * Read-only notice text with the sender's nickname and photo; all fields stay null unless filled
 * reflectively.
 */
package com.evleto.live.model;

public class NoticeInfo {
    private String nickname, photo, notice;

    public String getNickname() {
        return nickname;
    }

    public String getNotice() {
        return notice;
    }

    public String getPhoto() {
        return photo;
    }
}

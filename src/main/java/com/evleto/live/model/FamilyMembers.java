/*
 * Member list for one family. It holds total and online counts, a nested FamilyInfo with the
 * family's name, level, notice, room and user id, and a list of UserProfile7 entries. The counts
 * are separate fields, so they need not match the list's size.
 */
package com.evleto.live.model;

import java.util.List;

public class FamilyMembers {
    private int allcount;//全部人数
    private FamilyInfo familyInfo;
    private List<UserProfile7> familyUserList;
    private int onlinecount;//在线人数

    public int getAllCount() {
        return allcount;
    }

    public FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    /**
     * There is no setter, so this is null whenever the list was never filled.
     */
    public List<UserProfile7> getFamilyUserList() {
        return familyUserList;
    }

    public int getOnlineCount() {
        return onlinecount;
    }

    public static class FamilyInfo {
        private String familyImg;
        private String familyName;
        private int familylevel;
        private String notice;//公告
        private long roomid;
        private long useridx;

        public String getFamilyImg() {
            return familyImg;
        }

        public String getFamilyName() {
            return familyName;
        }

        public int getFamilylevel() {
            return familylevel;
        }

        public String getNotice() {
            return notice;
        }

        public long getRoomid() {
            return roomid;
        }

        public long getUseridx() {
            return useridx;
        }
    }
}

/*
 * Family summary holding the member count, image, name, owner nickname and room. It also carries a
 * list of FamilyAnchor entries, each with an anchor id, photo and room id.
 */
package com.evleto.live.model;

import java.util.List;

public class FamilyDetail {
    /**
     * Boxed, so it stays null when the count is missing, and auto-unboxing a null throws.
     */
    private Integer allcount;//家族成员总数
    private List<FamilyAnchor> AnchorInfo;
    private String familyImg;//家族图片
    private String familyName;//家族名称
    private String myname;
    private long roomid;

    public Integer getAllCount() {
        return allcount;
    }

    public List<FamilyAnchor> getAnchorInfo() {
        return AnchorInfo;
    }

    public String getFamilyImg() {
        return familyImg;
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * Returns the myname field.
     */
    public String getNickname() {
        return myname;
    }

    public long getRoomId() {
        return roomid;
    }

    public static class FamilyAnchor {
        private long anchoridx;
        private String photo;
        private long roomid;

        public long getAnchorId() {
            return anchoridx;
        }

        public String getPhoto() {
            return photo;
        }

        public long getRoomId() {
            return roomid;
        }
    }
}

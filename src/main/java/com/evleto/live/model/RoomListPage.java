/*
 * One page of a room-list response. Each list getter substitutes an immutable empty list when its
 * field was never filled, so callers can iterate without null checks but cannot add to that
 * fallback.
 */
package com.evleto.live.model;

import java.util.Collections;
import java.util.List;

public class RoomListPage {
    private int totalPage;
    private List<UserSummary2> list;

    private List<FamilyItem> familyList;

    private List<RoomInfo3> multiRoomList;

    public List<FamilyItem> getFamilyList() {
        if (familyList == null) {
            return Collections.emptyList();
        }
        return familyList;
    }

    public List<UserSummary2> getList() {
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }

    public List<RoomInfo3> getMultiRoomList() {
        if (multiRoomList == null) {
            return Collections.emptyList();
        }
        return multiRoomList;
    }

    /**
     * Stays 0 when the response carries no totalPage.
     */
    public int getTotalPage() {
        return totalPage;
    }
}

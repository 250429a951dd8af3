// Part of the local stand-in for the app's backend (the real server is not available): the live rooms on air and the
// home feed's category tabs (jobs J15, J16). A room is opened for an account (its own room, roomId = the account's
// roomId, given the account's idx when it has none) and stays listed until closed. The hot tab (201) lists every
// room on air, most viewers first, and is offered from the start; any other tab lists the rooms opened in that
// category. Category tabs are operator content: none until put.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LiveRooms {

    /** TabCategory.HOT: every room on air. */
    public static final int HOT_TAB = 201;
    /** Rooms a page of the room list holds. */
    public static final int PAGE_SIZE = 20;
    /** The (only) media server id a room names (AnchorProfile.serverId; 0 would make the room illegal). */
    public static final int SERVER_ID = 1;

    /** One room on air. Fields are read and written under the server's lock. */
    public static final class Room {
        public final Account anchor;
        public final long roomId;
        public final long openedAt;
        /** The category tabs the room is listed in besides the hot tab. */
        public final Set<Integer> tabs = new LinkedHashSet<>();
        public int viewers;
        /** Cover picture; the anchor's avatar when empty. */
        public String cover = "";
        /** 1 while the anchor is in a PK battle. */
        public int pkState;
        /** 1 for a room that needs an entrance ticket. */
        public int ticket;

        Room(Account anchor, long roomId, long openedAt) {
            this.anchor = anchor;
            this.roomId = roomId;
            this.openedAt = openedAt;
        }

        /** The stream address the room publishes to. */
        public String flv() {
            return "http://play.example/live/" + roomId + ".flv";
        }
    }

    private final Object lock;
    private final Map<Long, Room> byAnchor = new LinkedHashMap<>();
    private final Map<Integer, String> tabs = new LinkedHashMap<>();

    LiveRooms(Object lock) {
        this.lock = lock;
        tabs.put(HOT_TAB, "Hot");
    }

    /** Opens (or re-opens) the account's room, listed in the hot tab and the given category tabs. */
    public Room open(Account anchor, int... categoryTabs) {
        synchronized (lock) {
            if (anchor.roomId == 0) anchor.roomId = anchor.idx;
            Room room = byAnchor.get(anchor.idx);
            if (room == null) {
                room = new Room(anchor, anchor.roomId, System.currentTimeMillis());
                byAnchor.put(anchor.idx, room);
            }
            for (int tab : categoryTabs) room.tabs.add(tab);
            return room;
        }
    }

    /** Ends the account's broadcast; its room leaves every list. */
    public void close(Account anchor) {
        synchronized (lock) {
            byAnchor.remove(anchor.idx);
        }
    }

    /** Puts a category tab the home feed offers (/Room/GetHotTab), in the order put. */
    public void putTab(int tabId, String name) {
        synchronized (lock) {
            tabs.put(tabId, name);
        }
    }

    /** The tabs as TabCategory reads them: {"tabid","tabName"}. */
    List<Map<String, Object>> tabs() {
        synchronized (lock) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<Integer, String> e : tabs.entrySet()) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("tabid", e.getKey());
                t.put("tabName", e.getValue());
                out.add(t);
            }
            return out;
        }
    }

    /** The rooms a tab lists, most viewers first, then the latest opened. */
    public List<Room> listed(int tabId) {
        synchronized (lock) {
            List<Room> out = new ArrayList<>();
            for (Room r : byAnchor.values()) {
                if (tabId == HOT_TAB || r.tabs.contains(tabId)) out.add(r);
            }
            out.sort(Comparator.comparingInt((Room r) -> -r.viewers)
                    .thenComparing(Comparator.comparingLong((Room r) -> r.openedAt).reversed()));
            return out;
        }
    }

    /** One page (from 1) of a tab as RoomPage reads it: {"list":[AnchorProfile...],"totalPage"}. */
    Map<String, Object> page(int tabId, int page) {
        synchronized (lock) {
            List<Room> rooms = listed(tabId);
            int totalPage = Math.max(1, (rooms.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            int from = Math.min(rooms.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Room r : rooms.subList(from, Math.min(rooms.size(), from + PAGE_SIZE))) list.add(profile(r));
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("list", list);
            p.put("totalPage", totalPage);
            return p;
        }
    }

    /** The account's room on air, or null. */
    public Room roomOf(long anchorIdx) {
        synchronized (lock) {
            return byAnchor.get(anchorIdx);
        }
    }

    /** An anchor off air as AnchorProfile reads it: no stream, nobody watching. */
    static Map<String, Object> profile(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("useridx", a.idx);
        m.put("myname", a.nickname);
        m.put("gender", a.sex);
        m.put("signatures", a.signature);
        m.put("smallpic", a.avatar);
        m.put("bigpic", a.avatar);
        m.put("allnum", 0);
        m.put("level", a.level);
        m.put("roomid", a.roomId);
        m.put("serverid", SERVER_ID);
        m.put("isonline", 0);
        return m;
    }

    /** A room as AnchorProfile reads it. */
    static Map<String, Object> profile(Room r) {
        Account a = r.anchor;
        Map<String, Object> m = profile(a);
        if (!r.cover.isEmpty()) m.put("bigpic", r.cover);
        m.put("allnum", r.viewers);
        m.put("flv", r.flv());
        m.put("starlevel", 0);
        m.put("roomid", r.roomId);
        m.put("roomtype", 0);
        m.put("isonline", 1);
        m.put("pkstate", r.pkState);
        m.put("ticket", r.ticket);
        m.put("isNew", System.currentTimeMillis() - a.createdAt < 7 * 24 * 3600 * 1000L ? 1 : 0);
        return m;
    }
}

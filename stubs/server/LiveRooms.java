// Part of the local stand-in for the app's backend (the real server is not available): the live rooms on air and the
// home feed's category tabs (jobs J15, J16), and who is in each room (jobs J24-J29, J41; RoomSocket carries the
// socket side). A room is opened for an account (its own room, roomId = the account's roomId, given the account's
// idx when it has none) and stays listed until closed. The hot tab (201) lists every room on air, most viewers
// first, and is offered from the start; any other tab lists the rooms opened in that category. Category tabs are
// operator content: none until put. Families (a head's family and its members) back the family room info.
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
        /** Coins a viewer pays once per broadcast to enter; 0 for a free room. */
        public int ticketPrice;
        /** Coins the room's tickets brought in during this broadcast. */
        public long ticketIncome;
        /** The people in the room, by idx, in the order they entered (the anchor too once it joined). */
        final Map<Long, Member> members = new LinkedHashMap<>();
        /** Everyone who entered during this broadcast. */
        final Set<Long> visitors = new LinkedHashSet<>();
        /** The viewers who paid for (or used a free ticket on) this broadcast. */
        final Set<Long> ticketHolders = new LinkedHashSet<>();
        final List<ChatLine> chat = new ArrayList<>();
        String stream;

        Room(Account anchor, long roomId, long openedAt) {
            this.anchor = anchor;
            this.roomId = roomId;
            this.openedAt = openedAt;
            this.stream = "http://play.example/live/" + roomId + ".flv";
        }

        /** The stream address the room publishes to. */
        public String flv() {
            return stream;
        }

        /** The accounts in the room now, in the order they entered. */
        public List<Account> members() {
            List<Account> out = new ArrayList<>();
            for (Member m : members.values()) out.add(m.account);
            return out;
        }

        public boolean hasTicket(Account a) {
            return ticketHolders.contains(a.idx);
        }

        /** The chat the room received, oldest first. */
        public List<ChatLine> chat() {
            return new ArrayList<>(chat);
        }
    }

    /** One account in a room, on the connection it entered with. */
    static final class Member {
        final Account account;
        final SocketClient client;

        Member(Account account, SocketClient client) {
            this.account = account;
            this.client = client;
        }
    }

    /** One chat line a room received: socket command 2013 (chat, to = the @-mentioned user or 0) or 2074 (text). */
    public static final class ChatLine {
        public final int command;
        public final long from;
        public final long to;
        public final String text;

        ChatLine(int command, long from, long to, String text) {
            this.command = command;
            this.from = from;
            this.to = to;
            this.text = text;
        }

        @Override
        public String toString() {
            return command + " " + from + "->" + to + ": " + text;
        }
    }

    /** A family: its head (the family id is the head's idx) and its members with the time each joined. */
    public static final class Family {
        public final Account head;
        public String name;
        public String picture = "";
        public String notice = "";
        public int level;
        final Map<Long, Long> joined = new LinkedHashMap<>();

        Family(Account head, String name) {
            this.head = head;
            this.name = name;
        }
    }

    private final Object lock;
    private final SocketHub sockets;
    private final Map<Long, Room> byAnchor = new LinkedHashMap<>();
    private final Map<Integer, String> tabs = new LinkedHashMap<>();
    private final Map<Long, Family> families = new LinkedHashMap<>();

    LiveRooms(Object lock, SocketHub sockets) {
        this.lock = lock;
        this.sockets = sockets;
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

    /**
     * Ends the account's broadcast: its room leaves every list, and the anchor and everyone in the room get the
     * broadcast's statistics (2024).
     */
    public void close(Account anchor) {
        close(anchor, anchor.idx);
    }

    /** Ends the account's broadcast, closed by {@code closer}. */
    void close(Account anchor, long closer) {
        synchronized (lock) {
            Room room = byAnchor.remove(anchor.idx);
            if (room == null) return;
            PacketWriter stats = RoomSocket.statistics(room, closer);
            Set<SocketClient> told = new LinkedHashSet<>(sockets.clients(anchor.idx));
            for (Member m : room.members.values()) told.add(m.client);
            for (SocketClient c : told) c.send(SocketHub.KIND_ROOM, 2024, stats);
            room.members.clear();
        }
    }

    /** The room on air with this room id, or null. */
    public Room byRoomId(long roomId) {
        synchronized (lock) {
            for (Room r : byAnchor.values()) if (r.roomId == roomId) return r;
            return null;
        }
    }

    /** The room a connection is in, or null. */
    Room roomIn(SocketClient client) {
        for (Room r : byAnchor.values()) {
            for (Member m : r.members.values()) if (m.client == client) return r;
        }
        return null;
    }

    /** The room the account is in (as a viewer or as its anchor), or null. */
    public Room roomWith(Account a) {
        synchronized (lock) {
            for (Room r : byAnchor.values()) if (r.members.containsKey(a.idx)) return r;
            return null;
        }
    }

    /**
     * Sets the account's room password (0: none); viewers must give it to enter. The account's connections get
     * the new setting (1023).
     */
    public void setPassword(Account anchor, int password) {
        synchronized (lock) {
            anchor.roomPassword = Math.max(password, 0);
            sockets.send(anchor.idx, SocketHub.KIND_DATA, 1023, RoomSocket.roomPassword(anchor));
        }
    }

    /** Moves the account's broadcast to another stream address; everyone in the room is told (2166). */
    public void changeStream(Account anchor, String url) {
        synchronized (lock) {
            Room room = byAnchor.get(anchor.idx);
            if (room == null) throw new IllegalStateException("Not on air: " + anchor);
            room.stream = url;
            PacketWriter change = new PacketWriter().putLong(anchor.idx).putString(url, 256);
            for (Member m : room.members.values()) m.client.send(SocketHub.KIND_ROOM, 2166, change);
        }
    }

    /** Founds (or renames) the family the account heads; the family id is the head's idx. */
    public Family putFamily(Account head, String name) {
        synchronized (lock) {
            Family f = families.computeIfAbsent(head.idx, k -> new Family(head, name));
            f.name = name;
            joinFamily(f, head);
            return f;
        }
    }

    /** Makes the account a member of the family (Account.familyId). */
    public void joinFamily(Family family, Account member) {
        synchronized (lock) {
            member.familyId = family.head.idx;
            family.joined.putIfAbsent(member.idx, System.currentTimeMillis());
        }
    }

    /** The family with this id, or null. */
    public Family family(long familyId) {
        synchronized (lock) {
            return families.get(familyId);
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
        m.put("ticket", r.ticketPrice > 0 ? 1 : 0);
        m.put("isNew", System.currentTimeMillis() - a.createdAt < 7 * 24 * 3600 * 1000L ? 1 : 0);
        return m;
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): the live rooms on air and the
// home feed's category tabs, and who is in each room (RoomSocket carries the
// socket side) and what they may do there (RoomActions): the room's likes, shares, gift income and
// each viewer's contribution during the broadcast, mutes, the 1:1 voice chat and mic seats; and, kept per room id
// across broadcasts, the room's admins, its blacklist and who was kicked out until when. A room is opened for an
// account (its own room, roomId = the account's roomId, given the account's idx when it has none) and stays listed
// until closed. The hot tab (201) lists every room on air, most viewers first, and is offered from the start; any
// other tab lists the rooms opened in that category. Category tabs are operator content: none until put. Families (a
// head's family and its members) back the family room info.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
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
    /** AnchorProfile.roomType of a multi-person room. */
    public static final int MULTI_ROOM = 3;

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
        /** AnchorProfile.roomType: 0 a single-anchor room, MULTI_ROOM a multi-person room (see openMulti). */
        public int roomType;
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
        /** Hearts tapped (out 2023) and likes after a share (out 2070) during this broadcast. */
        public long likes;
        /** Successful shares reported for this broadcast (Share/ShareSucc). */
        public int shares;
        /** Coins of the gifts the anchor received during this broadcast. */
        public long giftIncome;
        /** Coins each sender gave the anchor during this broadcast, by idx. */
        final Map<Long, Long> contributions = new LinkedHashMap<>();
        /** Who may not chat until when (ms), by idx. */
        final Map<Long, Long> mutedUntil = new HashMap<>();
        /** The viewer in the 1:1 voice chat with the anchor, 0 when none. */
        long voice;
        /** Viewers who asked for the voice chat, and viewers the anchor invited to it. */
        final Set<Long> voiceApplicants = new LinkedHashSet<>();
        final Set<Long> voiceInvited = new LinkedHashSet<>();
        /** The mic seat on the big screen (-1: none) and each seat's audio / video switch (0 off). */
        int majorSeat = -1;
        final Map<Integer, Integer> seatAudio = new HashMap<>();
        final Map<Integer, Integer> seatVideo = new HashMap<>();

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

        /** Coins the account gave the anchor during this broadcast. */
        public long contribution(Account a) {
            return contributions.getOrDefault(a.idx, 0L);
        }

        /** The viewer in the 1:1 voice chat with the anchor, 0 when none. */
        public long voiceChat() {
            return voice;
        }

        public boolean isMuted(Account a) {
            Long until = mutedUntil.get(a.idx);
            return until != null && until > System.currentTimeMillis();
        }
    }

    /** Told when an account has entered a room (after the entered answer and the user list went out). */
    interface EnterListener {
        void entered(Room room, Account user, SocketClient client);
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

    /**
     * One chat line a room received: socket command 2013 (chat) or 2012 (barrage), to = the @-mentioned user or 0;
     * 2069 (broadcast) or 2074 (wormhole) sent from the room.
     */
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

    /** One report of a user (socket 1035): who reported whom, when (ms). */
    public static final class Report {
        public final long reporter;
        public final long reported;
        public final long time;

        Report(long reporter, long reported, long time) {
            this.reporter = reporter;
            this.reported = reported;
            this.time = time;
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
    /** Per room id: the admins, the blacklist (idx -> since, ms) and who was kicked out (idx -> until, ms). */
    private final Map<Long, Map<Long, Long>> admins = new HashMap<>();
    private final Map<Long, Map<Long, Long>> blacklists = new HashMap<>();
    private final Map<Long, Map<Long, Long>> kickedUntil = new HashMap<>();
    private final List<EnterListener> enterListeners = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();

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
     * Opens (or gives) the multi-person room with this id, owned by {@code owner} (Hosting keeps what it is): it is
     * listed like a room on air, apart from the owner's own room, and stays open.
     */
    public Room openMulti(Account owner, long roomId) {
        synchronized (lock) {
            Room room = byAnchor.get(-roomId);
            if (room == null) {
                room = new Room(owner, roomId, System.currentTimeMillis());
                room.roomType = MULTI_ROOM;
                byAnchor.put(-roomId, room);
            }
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

    /** Every family, in the order founded. */
    public List<Family> families() {
        synchronized (lock) {
            return new ArrayList<>(families.values());
        }
    }

    /** The id of the account's room, on air or not: its roomId, or its idx while it has none. */
    public static long roomIdOf(Account a) {
        return a.roomId == 0 ? a.idx : a.roomId;
    }

    /** Makes {@code admin} an admin of the owner's room (the app's led 90 there). */
    public void addAdmin(Account owner, Account admin) {
        synchronized (lock) {
            admins.computeIfAbsent(roomIdOf(owner), k -> new LinkedHashMap<>())
                    .putIfAbsent(admin.idx, System.currentTimeMillis());
        }
    }

    /** Makes {@code admin} an admin of the room with this id (a multi-person room's too). */
    public void addAdmin(long roomId, Account admin) {
        synchronized (lock) {
            admins.computeIfAbsent(roomId, k -> new LinkedHashMap<>()).putIfAbsent(admin.idx, System.currentTimeMillis());
        }
    }

    /** Takes the admin role in the room with this id from the user; false when the user had none. */
    public boolean removeAdmin(long roomId, long idx) {
        synchronized (lock) {
            Map<Long, Long> m = admins.get(roomId);
            return m != null && m.remove(idx) != null;
        }
    }

    public boolean isAdmin(long roomId, long idx) {
        synchronized (lock) {
            Map<Long, Long> m = admins.get(roomId);
            return m != null && m.containsKey(idx);
        }
    }

    /** The admins of a room id (idx -> since, ms), in the order made. */
    public Map<Long, Long> admins(long roomId) {
        synchronized (lock) {
            return new LinkedHashMap<>(admins.getOrDefault(roomId, new LinkedHashMap<>()));
        }
    }

    /** Puts the account on the owner's room blacklist: it can no longer enter that room. */
    public void blacklist(Account owner, Account user) {
        synchronized (lock) {
            blacklists.computeIfAbsent(roomIdOf(owner), k -> new LinkedHashMap<>())
                    .putIfAbsent(user.idx, System.currentTimeMillis());
        }
    }

    /** Takes the idx off the room's blacklist; false when it was not on it. */
    public boolean unblacklist(long roomId, long idx) {
        synchronized (lock) {
            Map<Long, Long> m = blacklists.get(roomId);
            return m != null && m.remove(idx) != null;
        }
    }

    /** The blacklist of a room id (idx -> since, ms), in the order put. */
    public Map<Long, Long> blacklisted(long roomId) {
        synchronized (lock) {
            return new LinkedHashMap<>(blacklists.getOrDefault(roomId, new LinkedHashMap<>()));
        }
    }

    /** Keeps the idx out of the room id for {@code minutes} (0 lets it back in at once). */
    void kickOut(long roomId, long idx, int minutes) {
        Map<Long, Long> m = kickedUntil.computeIfAbsent(roomId, k -> new HashMap<>());
        if (minutes <= 0) {
            m.remove(idx);
        } else {
            m.put(idx, System.currentTimeMillis() + minutes * 60_000L);
        }
    }

    /** Whether the account may not enter the room: on its blacklist, or kicked out and not yet back in time. */
    public boolean isBarred(Room room, Account a) {
        synchronized (lock) {
            Map<Long, Long> black = blacklists.get(room.roomId);
            if (black != null && black.containsKey(a.idx)) return true;
            Long until = kickedUntil.getOrDefault(room.roomId, new HashMap<>()).get(a.idx);
            return until != null && until > System.currentTimeMillis();
        }
    }

    /** Records a report of a user. */
    void report(Account reporter, Account reported) {
        reports.add(new Report(reporter.idx, reported.idx, System.currentTimeMillis()));
    }

    /** The reports received, oldest first. */
    public List<Report> reports() {
        synchronized (lock) {
            return new ArrayList<>(reports);
        }
    }

    void onEnter(EnterListener listener) {
        enterListeners.add(listener);
    }

    /** Tells the enter listeners (under the lock, from RoomSocket). */
    void entered(Room room, Account user, SocketClient client) {
        for (EnterListener l : enterListeners) l.entered(room, user, client);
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
        m.put("roomtype", r.roomType);
        m.put("isonline", 1);
        m.put("pkstate", r.pkState);
        m.put("ticket", r.ticketPrice > 0 ? 1 : 0);
        m.put("isNew", System.currentTimeMillis() - a.createdAt < 7 * 24 * 3600 * 1000L ? 1 : 0);
        return m;
    }
}

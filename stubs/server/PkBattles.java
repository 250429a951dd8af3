// Part of the local stand-in for the app's backend (the real server is not available): PK battles between two anchors
// on air. Socket: out 2300 asks for a battle (to 0: a random match, paired with the next anchor who
// asks, both get in 2301 with both sides; to an anchor: that anchor gets the invitation, in 2300), out 2301 accepts
// (both get in 2302), 2314 refuses (the invited anchor gets in 2302, the inviter a 2058 notice), 2302 cancels (the invited anchor gets in 2302),
// 2308 ends the battle early, 2317 picks the punishment and 2318 asks for another round. A battle goes to both
// rooms: in 2304 (connecting), 2305 (started), 2315 countdowns, 2309 scores and 2310 the top senders of each side
// after each gift to either anchor, 2307 the result with 2313 the winning side's MVP, then the punishment time, then
// 2318 (the opponent, to each anchor: another round?) and 2308 the end. A viewer entering a room in battle gets 2305
// (2306 during the punishment). HTTP: /PkInfo/PkSearch, /PkInfo/SearchRecommend, /PkInfo/getPunishConfig,
// /PkInfo/getNoticeSwitch, /PkInfo/NoticeSwitchUp, /PkInfo/GetMyPkRecords, /PkInfo/GetPkRankById, and the PK tab
// (206) of the home feed: the rooms in battle, two by two. Wire layouts are the app's: SocketManager's senders
// (sendPrivateCard, sendPacketByType, sendSlot, sendRoomOpen) and the records its dispatch reads (LaunchPk,
// TransferIds, PkInvite, PkStart, PkEffectInfo, PkEnd, PkIncome, PkRankInfo, PkMvp, CountdownInfo2, UserDetail).
package server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PkBattles {

    /** The home feed's PK tab (TabCategory.PK). */
    public static final int PK_TAB = 206;
    /** CountdownInfo2 types: the battle, the punishment, another round. */
    static final int COUNT_BATTLE = 4;
    static final int COUNT_PUNISH = 5;
    static final int COUNT_CONTINUE = 6;

    /** What an anchor set for PK (PkSettings): 1 on, 0 off. */
    public static final class Settings {
        public int remind = 1;
        /** Takes invitations at all. */
        public int accept = 1;
        public int acceptFollow = 1;
        /** Takes part in random matching. */
        public int acceptRecommend = 1;
        public int punish = 1;
    }

    /** One battle; fields are read and written under the server's lock. */
    public static final class Battle {
        public final int id;
        public final Account from;
        public final Account to;
        public long fromIncome;
        public long toIncome;
        /** Coins each viewer sent to each side, by idx. */
        final Map<Long, Long> fromSenders = new LinkedHashMap<>();
        final Map<Long, Long> toSenders = new LinkedHashMap<>();
        /** 0 battle, 1 punishment, 2 over. */
        int phase;
        long endsAt;
        /** The winner's idx, 0 for a draw; set with the result. */
        public long winIdx;
        public int punishType = -1;
        public final long startedAt = System.currentTimeMillis();
        final Set<Long> another = new LinkedHashSet<>();
        /** Whether the anchors were offered another round. */
        boolean offered;

        Battle(int id, Account from, Account to) {
            this.id = id;
            this.from = from;
            this.to = to;
        }

        boolean has(long idx) {
            return from.idx == idx || to.idx == idx;
        }

        public boolean isOver() {
            return phase == 2;
        }

        Map<Long, Long> senders(long anchorIdx) {
            return anchorIdx == from.idx ? fromSenders : toSenders;
        }
    }

    private final LocalServer server;
    private final Object lock;
    private final Gson gson = new Gson();
    /** Anchors waiting for a random match, in the order they asked. */
    private final Set<Long> waiting = new LinkedHashSet<>();
    /** Open invitations: inviter idx -> invited idx. */
    private final Map<Long, Long> invites = new HashMap<>();
    private final List<Battle> battles = new ArrayList<>();
    private final Map<Long, Settings> settings = new HashMap<>();
    private final Map<Integer, String> punishments = new LinkedHashMap<>();
    private int battleSeconds = 300;
    private int punishSeconds = 60;
    private int continueSeconds = 10;
    private int lastId;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "local-server-pk");
        t.setDaemon(true);
        return t;
    });

    PkBattles(LocalServer server) {
        this.server = server;
        this.lock = server.lock();
        String[] titles = {"Sing a song", "Dance for 30 seconds", "Funny face", "Say 'I lost'", "Push-ups", "Imitate an animal"};
        for (int i = 0; i < titles.length; i++) punishments.put(i + 1, titles[i]);
        SocketHub hub = server.sockets();
        hub.on(2300, this::ask);
        hub.on(2301, this::accept);
        hub.on(2314, this::refuse);
        hub.on(2302, this::cancel);
        hub.on(2308, this::stop);
        hub.on(2317, this::punish);
        hub.on(2318, this::again);
        server.rooms().onEnter(this::entered);
        server.route("/PkInfo/PkSearch", this::search);
        server.route("/PkInfo/SearchRecommend", this::recommend);
        server.route("/PkInfo/getPunishConfig", call -> punishList());
        server.route("/PkInfo/getNoticeSwitch", this::noticeSwitch);
        server.route("/PkInfo/NoticeSwitchUp", this::noticeSwitchUp);
        server.route("/PkInfo/GetMyPkRecords", this::records);
        server.route("/PkInfo/GetPkRankById", this::rank);
        timer.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    /** How long a battle and its punishment last, in seconds. */
    public void setDurations(int battle, int punish) {
        synchronized (lock) {
            battleSeconds = Math.max(battle, 1);
            punishSeconds = Math.max(punish, 0);
        }
    }

    public Settings settings(Account a) {
        synchronized (lock) {
            return settings.computeIfAbsent(a.idx, k -> new Settings());
        }
    }

    /** Every battle, oldest first (the finished ones are the PK records). */
    public List<Battle> battles() {
        synchronized (lock) {
            return new ArrayList<>(battles);
        }
    }

    /** The battle the anchor is in (not over), or null. */
    public Battle battleOf(long idx) {
        synchronized (lock) {
            for (Battle b : battles) if (!b.isOver() && b.has(idx)) return b;
            return null;
        }
    }

    void close() {
        timer.shutdownNow();
    }

    /**
     * out 2300 (sendPrivateCard), 560 bytes: int64 from | int64 to (0: random) | from picture 200 | from name 64 |
     * int32 PK level | int32 status | to picture 200 | to name 64 | int32 PK level | int32 0.
     */
    private void ask(SocketClient client, Packet p) {
        p.readLong();
        long toIdx = p.readLong();
        Account from = server.accounts().get(client.idx);
        if (from == null) return;
        if (server.rooms().roomOf(from.idx) == null || battleOf(from.idx) != null) {
            notice(from, "Go live first, and finish the PK you are in");
            return;
        }
        if (toIdx == 0) {
            for (long w : new ArrayList<>(waiting)) {
                Account other = server.accounts().get(w);
                if (w == from.idx || other == null || !free(other) || settings(other).acceptRecommend != 1) continue;
                waiting.remove(w);
                PacketWriter found = launch(other, from);
                server.sockets().send(other.idx, SocketHub.KIND_ROOM, 2301, found);
                server.sockets().send(from.idx, SocketHub.KIND_ROOM, 2301, found);
                start(other, from);
                return;
            }
            waiting.add(from.idx);
            return;
        }
        Account to = server.accounts().get(toIdx);
        if (to == null || to == from || !free(to) || settings(to).accept != 1) {
            notice(from, (to == null ? "This anchor" : to.nickname) + " cannot take a PK now");
            return;
        }
        invites.put(from.idx, to.idx);
        server.sockets().send(to.idx, SocketHub.KIND_ROOM, 2300, launch(from, to));
    }

    /** out 2301 (sendPacketByType 1), 560 bytes: int64 inviter | int64 invited | zeros. The invited anchor accepts. */
    private void accept(SocketClient client, Packet p) {
        long fromIdx = p.readLong();
        long toIdx = p.readLong();
        Long invited = invites.get(fromIdx);
        if (toIdx != client.idx || invited == null || invited != toIdx) return;
        invites.remove(fromIdx);
        Account from = server.accounts().get(fromIdx);
        Account to = server.accounts().get(toIdx);
        if (!free(from) || !free(to)) {
            notice(to, from.nickname + " cannot take a PK now");
            return;
        }
        PacketWriter ids = new PacketWriter().putLong(fromIdx).putLong(toIdx);
        server.sockets().send(fromIdx, SocketHub.KIND_ROOM, 2302, ids);
        server.sockets().send(toIdx, SocketHub.KIND_ROOM, 2302, ids);
        start(from, to);
    }

    /**
     * out 2314 (sendPacketByType 0), 16 bytes: int64 inviter | int64 invited. The invited anchor's invitation card
     * goes (in 2302), the inviter is told with a notice.
     */
    private void refuse(SocketClient client, Packet p) {
        long fromIdx = p.readLong();
        long toIdx = p.readLong();
        Long invited = invites.get(fromIdx);
        if (toIdx != client.idx || invited == null || invited != toIdx) return;
        invites.remove(fromIdx);
        server.sockets().send(toIdx, SocketHub.KIND_ROOM, 2302, new PacketWriter().putLong(fromIdx).putLong(toIdx));
        Account from = server.accounts().get(fromIdx);
        Account to = server.accounts().get(toIdx);
        if (from != null && to != null) notice(from, to.nickname + " declined your PK invitation");
    }

    /** out 2302 (sendPacketByType 2), 16 bytes: int64 from | int64 to (0 random). The asking anchor gives up. */
    private void cancel(SocketClient client, Packet p) {
        long fromIdx = p.readLong();
        long toIdx = p.readLong();
        if (fromIdx != client.idx) return;
        if (toIdx == 0) {
            waiting.remove(fromIdx);
            return;
        }
        Long invited = invites.get(fromIdx);
        if (invited == null || invited != toIdx) return;
        invites.remove(fromIdx);
        server.sockets().send(toIdx, SocketHub.KIND_ROOM, 2302, new PacketWriter().putLong(fromIdx).putLong(toIdx));
    }

    /** out 2308 (sendPacketByType 4), 16 bytes: int64 from room | int64 to room. An anchor ends its battle now. */
    private void stop(SocketClient client, Packet p) {
        Battle b = battleOf(client.idx);
        if (b != null) end(b);
    }

    /** out 2317 (sendSlot), 12 bytes: int64 anchor | int32 punishment id. Both rooms get the result with it. */
    private void punish(SocketClient client, Packet p) {
        p.readLong();
        int slot = p.readInt();
        Battle b = battleOf(client.idx);
        if (b == null || b.phase != 1 || !punishments.containsKey(slot)) return;
        b.punishType = slot;
        toBoth(b, 2307, effect(b));
    }

    /**
     * out 2318 (sendRoomOpen), 372 bytes: 368 zeros | int32 1. The anchor wants another round with the same opponent;
     * once both asked, a new battle starts.
     */
    private void again(SocketClient client, Packet p) {
        Battle b = battleOf(client.idx);
        if (b == null || b.phase != 1) return;
        b.another.add(client.idx);
        if (b.another.size() < 2) return;
        end(b);
        start(b.from, b.to);
    }

    private void entered(LiveRooms.Room room, Account user, SocketClient client) {
        Battle b = battleOf(room.anchor.idx);
        if (b == null || user == room.anchor) return;
        client.send(SocketHub.KIND_ROOM, b.phase == 0 ? 2305 : 2306, b.phase == 0 ? started(b) : effect(b));
    }

    /** A gift of {@code coins} to the anchor of {@code room}: the score of the anchor's side in its battle. */
    void gift(LiveRooms.Room room, Account sender, long coins) {
        Battle b = battleOf(room.anchor.idx);
        if (b == null || b.phase != 0) return;
        if (room.anchor.idx == b.from.idx) b.fromIncome += coins; else b.toIncome += coins;
        b.senders(room.anchor.idx).merge(sender.idx, coins, Long::sum);
        toBoth(b, 2309, new PacketWriter().putLong(b.fromIncome).putLong(b.toIncome).putInt(remaining(b)));
        toBoth(b, 2310, topSenders(b));
    }

    private void start(Account from, Account to) {
        Battle b = new Battle(++lastId, from, to);
        b.endsAt = System.currentTimeMillis() + battleSeconds * 1000L;
        battles.add(b);
        waiting.remove(from.idx);
        waiting.remove(to.idx);
        for (Account a : new Account[]{from, to}) {
            LiveRooms.Room r = server.rooms().roomOf(a.idx);
            if (r != null) r.pkState = 1;
        }
        toBoth(b, 2304, invite(b));
        toBoth(b, 2305, started(b));
    }

    /** The result: the side with more coins wins (equal: a draw), then the punishment time. */
    private void result(Battle b) {
        b.winIdx = b.fromIncome > b.toIncome ? b.from.idx : b.toIncome > b.fromIncome ? b.to.idx : 0;
        b.phase = 1;
        b.endsAt = System.currentTimeMillis() + (punishSeconds + continueSeconds) * 1000L;
        toBoth(b, 2307, effect(b));
        if (b.winIdx != 0) {
            Account winner = b.winIdx == b.from.idx ? b.from : b.to;
            long mvp = top(b.senders(winner.idx));
            Account user = server.accounts().get(mvp);
            if (user != null) {
                toBoth(b, 2313, new PacketWriter().putLong(winner.idx).putString(winner.avatar, 200)
                        .putString(winner.nickname, 64).putLong(user.idx).putString(user.avatar, 200)
                        .putString(user.nickname, 64));
            }
        }
    }

    private void end(Battle b) {
        b.phase = 2;
        b.endsAt = System.currentTimeMillis();
        for (Account a : new Account[]{b.from, b.to}) {
            LiveRooms.Room r = server.rooms().roomOf(a.idx);
            if (r != null) r.pkState = 0;
        }
        toBoth(b, 2308, new PacketWriter().putLong(b.from.idx).putLong(b.to.idx));
    }

    /** Every second: the countdowns, the result when the time is up, the offer of another round, the end. */
    private void tick() {
        synchronized (lock) {
            for (Battle b : new ArrayList<>(battles)) {
                if (b.isOver()) continue;
                if (server.rooms().roomOf(b.from.idx) == null || server.rooms().roomOf(b.to.idx) == null) {
                    if (b.phase == 0) result(b);
                    end(b);
                    continue;
                }
                int left = remaining(b);
                if (b.phase == 0) {
                    if (left <= 0) result(b); else toBoth(b, 2315, countdown(COUNT_BATTLE, left));
                } else if (left > continueSeconds) {
                    toBoth(b, 2315, countdown(COUNT_PUNISH, left - continueSeconds));
                } else if (left > 0) {
                    if (!b.offered) {
                        b.offered = true;
                        server.sockets().send(b.from.idx, SocketHub.KIND_ROOM, 2318, opponent(b.to, b));
                        server.sockets().send(b.to.idx, SocketHub.KIND_ROOM, 2318, opponent(b.from, b));
                    }
                    toBoth(b, 2315, countdown(COUNT_CONTINUE, left));
                } else {
                    end(b);
                }
            }
        }
    }

    private boolean free(Account a) {
        return a != null && server.rooms().roomOf(a.idx) != null && battleOf(a.idx) == null;
    }

    private int remaining(Battle b) {
        return (int) Math.max(0, (b.endsAt - System.currentTimeMillis() + 999) / 1000);
    }

    /** Everyone in both rooms, and both anchors' connections. */
    private void toBoth(Battle b, int command, PacketWriter w) {
        Set<SocketClient> told = new LinkedHashSet<>();
        for (Account a : new Account[]{b.from, b.to}) {
            told.addAll(server.sockets().clients(a.idx));
            LiveRooms.Room r = server.rooms().roomOf(a.idx);
            if (r != null) for (LiveRooms.Member m : r.members.values()) told.add(m.client);
        }
        for (SocketClient c : told) c.send(SocketHub.KIND_ROOM, command, w);
    }

    private void notice(Account a, String text) {
        server.sockets().send(a.idx, SocketHub.KIND_ROOM, 2058, RoomSocket.notice(RoomSocket.NOTICE, text));
    }

    /** in 2300 / 2301 (LaunchPk): int64 from | int64 to | then picture 200, name 64, PK level, stars for each side. */
    private PacketWriter launch(Account from, Account to) {
        return new PacketWriter().putLong(from.idx).putLong(to.idx)
                .putString(from.avatar, 200).putString(from.nickname, 64).putInt(1).putInt(0)
                .putString(to.avatar, 200).putString(to.nickname, 64).putInt(1).putInt(0);
    }

    /** The head of PkInvite / PkStart / PkEffectInfo up to the countdown, without the pieces each adds. */
    private PacketWriter sides(PacketWriter w, Battle b) {
        return w.putString(b.from.avatar, 200).putString(b.from.nickname, 64).putInt(1)
                .putString(b.to.avatar, 200).putString(b.to.nickname, 64).putInt(1)
                .putString(flv(b.from), 200).putString(flv(b.to), 200);
    }

    /** in 2304 (PkInvite): ids, battle id, room ids, server ids, countdown, both sides, both streams. */
    private PacketWriter invite(Battle b) {
        PacketWriter w = new PacketWriter().putLong(b.from.idx).putLong(b.to.idx).putInt(b.id)
                .putLong(LiveRooms.roomIdOf(b.from)).putLong(LiveRooms.roomIdOf(b.to))
                .putInt(LiveRooms.SERVER_ID).putInt(LiveRooms.SERVER_ID).putInt(remaining(b));
        return sides(w, b);
    }

    /** in 2305 (PkStart): as PkInvite with the effect id, the scores and the punishment after the server ids. */
    private PacketWriter started(Battle b) {
        PacketWriter w = new PacketWriter().putLong(b.from.idx).putLong(b.to.idx).putInt(b.id).putInt(0)
                .putLong(LiveRooms.roomIdOf(b.from)).putLong(LiveRooms.roomIdOf(b.to))
                .putInt(LiveRooms.SERVER_ID).putInt(LiveRooms.SERVER_ID)
                .putLong(b.fromIncome).putLong(b.toIncome).putInt(remaining(b)).putInt(b.punishType);
        return sides(w, b);
    }

    /** in 2306 / 2307 (PkEffectInfo): as PkStart with the winner's idx after the punishment. */
    private PacketWriter effect(Battle b) {
        PacketWriter w = new PacketWriter().putLong(b.from.idx).putLong(b.to.idx).putInt(b.id).putInt(0)
                .putLong(LiveRooms.roomIdOf(b.from)).putLong(LiveRooms.roomIdOf(b.to))
                .putInt(LiveRooms.SERVER_ID).putInt(LiveRooms.SERVER_ID)
                .putLong(b.fromIncome).putLong(b.toIncome).putInt(remaining(b)).putInt(b.punishType)
                .putLong(b.winIdx);
        return sides(w, b);
    }

    /** in 2310: int32 senders of the from side | int32 of the to side | int32 length | {"fromRank","toRank"} JSON. */
    private PacketWriter topSenders(Battle b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fromRank", heads(b.fromSenders));
        m.put("toRank", heads(b.toSenders));
        byte[] json = gson.toJson(m).getBytes(StandardCharsets.UTF_8);
        return new PacketWriter().putInt(b.fromSenders.size()).putInt(b.toSenders.size()).putInt(json.length)
                .putBytes(json);
    }

    /** The top three senders of a side as {useridx, photo}, most coins first. */
    private List<Map<String, Object>> heads(Map<Long, Long> senders) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (long idx : ranked(senders)) {
            if (out.size() == 3) break;
            Account a = server.accounts().get(idx);
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("useridx", idx);
            h.put("photo", a == null ? "" : a.avatar);
            out.add(h);
        }
        return out;
    }

    private static List<Long> ranked(Map<Long, Long> senders) {
        List<Map.Entry<Long, Long>> list = new ArrayList<>(senders.entrySet());
        list.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Long> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : list) out.add(e.getKey());
        return out;
    }

    private static long top(Map<Long, Long> senders) {
        List<Long> r = ranked(senders);
        return r.isEmpty() ? 0 : r.get(0);
    }

    /** in 2315 (CountdownInfo2): int32 type | int32 seconds. */
    private static PacketWriter countdown(int type, int seconds) {
        return new PacketWriter().putInt(type).putInt(seconds);
    }

    /**
     * in 2318 (UserDetail): the opponent offered for another round: int64 idx | name 64 | picture 256 | int32 sex |
     * birthday 32 | int32 battles against each other | int32 0.
     */
    private PacketWriter opponent(Account a, Battle b) {
        int rounds = 0;
        for (Battle x : battles) if (x.has(b.from.idx) && x.has(b.to.idx)) rounds++;
        return new PacketWriter().putLong(a.idx).putString(a.nickname, 64).putString(a.avatar, 256).putInt(a.sex)
                .putString(a.birthday, 32).putInt(rounds).putInt(0);
    }

    private String flv(Account a) {
        LiveRooms.Room r = server.rooms().roomOf(a.idx);
        return r == null ? "" : r.flv();
    }

    /** keyword: the anchors whose idx, pretty id or nickname match, as UserInfo (type 1 while on air). */
    private Object search(Call call) {
        String keyword = call.param("keyword");
        if (keyword == null || keyword.trim().isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "Enter a name or ID");
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        Account me = call.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Account a : server.accounts().all()) {
            if (me != null && a.idx == me.idx) continue;
            boolean hit = String.valueOf(a.idx).equals(k) || (a.prettyId > 0 && String.valueOf(a.prettyId).equals(k))
                    || (a.nickname != null && a.nickname.toLowerCase(Locale.ROOT).contains(k));
            if (hit) out.add(userInfo(a));
        }
        return out;
    }

    /** useridx: the anchors on air who could take a PK now (type 1), the caller left out. */
    private Object recommend(Call call) {
        long me = call.longParam("useridx", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (LiveRooms.Room r : server.rooms().listed(LiveRooms.HOT_TAB)) {
            if (r.anchor.idx != me && battleOf(r.anchor.idx) == null) out.add(userInfo(r.anchor));
        }
        return out;
    }

    /** UserInfo: useridx, myname, smallpic, type (1 on air), birthday, allnum (fans), liveType (1 on air), gender. */
    private Map<String, Object> userInfo(Account a) {
        int live = server.rooms().roomOf(a.idx) != null ? 1 : 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("useridx", a.idx);
        m.put("myname", a.nickname);
        m.put("smallpic", a.avatar);
        m.put("type", live);
        m.put("birthday", a.birthday);
        m.put("allnum", a.fans);
        m.put("liveType", live);
        m.put("gender", a.sex);
        return m;
    }

    /** The punishments an anchor may draw: [IdTitle {ids, title}]. */
    private Object punishList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, String> e : punishments.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ids", e.getKey());
            m.put("title", e.getValue());
            out.add(m);
        }
        return out;
    }

    /** useridx: PkSettings {time (battle seconds), remind, accept, acceptFollow, acceptRecommend, punish}. */
    private Object noticeSwitch(Call call) {
        Account a = account(call);
        Settings s = settings(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", battleSeconds);
        m.put("remind", s.remind);
        m.put("accept", s.accept);
        m.put("acceptFollow", s.acceptFollow);
        m.put("acceptRecommend", s.acceptRecommend);
        m.put("punish", s.punish);
        return m;
    }

    /** type (2 remind, 4 accept from followed, 5 random matching, 6 punishment) + status (1 on, 0 off). */
    private Object noticeSwitchUp(Call call) {
        Settings s = settings(call.requireUser());
        int type = call.intParam("type", 0);
        int status = call.intParam("status", -1);
        if (status != 0 && status != 1) throw new ApiError(ApiError.BAD_PARAM, "status must be 0 or 1");
        switch (type) {
            case 2: s.remind = status; break;
            case 4: s.acceptFollow = status; break;
            case 5: s.acceptRecommend = status; break;
            case 6: s.punish = status; break;
            default: throw new ApiError(ApiError.BAD_PARAM, "No such PK setting: " + type);
        }
        return ApiReply.message("Saved");
    }

    /**
     * useridx + page (from 1): PkRecordPage {list: [PkRecord], totalPage, muNum: {allnum, winnum, pklevel}}, the
     * anchor's finished battles, latest first, 20 a page.
     */
    private Object records(Call call) {
        Account a = account(call);
        List<Battle> mine = new ArrayList<>();
        int wins = 0;
        for (Battle b : battles) {
            if (b.winIdx == a.idx && b.phase > 0) wins++;
            if (b.phase > 0 && b.has(a.idx)) mine.add(0, b);
        }
        int page = Math.max(call.intParam("page", 1), 1);
        int size = 20;
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT);
        for (Battle b : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("leaveidx", b.id);
            m.put("fromuseridx", b.from.idx);
            m.put("fromname", b.from.nickname);
            m.put("frompic", b.from.avatar);
            m.put("fromlscash", b.fromIncome);
            m.put("touseridx", b.to.idx);
            m.put("toname", b.to.nickname);
            m.put("topic", b.to.avatar);
            m.put("tolscash", b.toIncome);
            m.put("createdate", iso.format(new Date(b.startedAt)));
            m.put("winStreak", streak(a, b));
            m.put("winuseridx", b.winIdx);
            list.add(m);
        }
        Map<String, Object> standing = new LinkedHashMap<>();
        standing.put("allnum", mine.size());
        standing.put("winnum", wins);
        standing.put("pklevel", 1 + wins / 5);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        out.put("totalPage", Math.max(1, (mine.size() + size - 1) / size));
        out.put("muNum", standing);
        return out;
    }

    /** The anchor's wins in a row up to and including battle {@code upTo}. */
    private int streak(Account a, Battle upTo) {
        int n = 0;
        for (Battle b : battles) {
            if (b.phase == 0 || !b.has(a.idx)) continue;
            n = b.winIdx == a.idx ? n + 1 : 0;
            if (b == upTo) break;
        }
        return n;
    }

    /** useridx (an anchor) + pkid: PageResult {list: [UserSummary], totalPage}, who sent that side the most coins. */
    private Object rank(Call call) {
        long anchor = call.longParam("useridx", 0);
        int id = call.intParam("pkid", 0);
        Battle battle = null;
        for (Battle b : battles) if (b.id == id && b.has(anchor)) battle = b;
        if (battle == null) throw new ApiError(ApiError.BAD_PARAM, "No such PK");
        Map<Long, Long> senders = battle.senders(anchor);
        List<Map<String, Object>> list = new ArrayList<>();
        for (long idx : ranked(senders)) {
            Account a = server.accounts().get(idx);
            if (a == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("useridx", a.idx);
            m.put("shortidx", a.prettyId);
            m.put("smallpic", a.avatar);
            m.put("lscash", senders.get(idx));
            m.put("grade", a.grade);
            m.put("myname", a.nickname);
            list.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        out.put("totalPage", 1);
        return out;
    }

    /** The PK tab's page (206): the rooms in battle, the two sides of each battle next to each other, with its pkid. */
    Map<String, Object> page(int page) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (page <= 1) {
            for (Battle b : battles) {
                LiveRooms.Room from = server.rooms().roomOf(b.from.idx);
                LiveRooms.Room to = server.rooms().roomOf(b.to.idx);
                if (b.isOver() || from == null || to == null) continue;
                for (LiveRooms.Room r : new LiveRooms.Room[]{from, to}) {
                    Map<String, Object> m = LiveRooms.profile(r);
                    m.put("pkid", b.id);
                    list.add(m);
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        out.put("totalPage", 1);
        return out;
    }

    private Account account(Call call) {
        Account a = server.accounts().get(call.longParam("useridx", 0));
        return a != null ? a : call.requireUser();
    }
}

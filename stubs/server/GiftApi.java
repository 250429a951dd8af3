// Part of the local stand-in for the app's backend (the real server is not available): the HTTP answers about gifts,
// the backpack and who gave what: the gift catalogue (/Living/GetGiftList), the
// backpack (/BagInfo/GetBagInfo, UseBagGoods, SendBagGoods), a user's gift showroom (/Living/GetUserGiftShowroomV2),
// the contribution ranks of a user (/Rank/UserRankData: ranktype 6 this broadcast, 1 all time), the guard lists
// (/rank/GuardRankData, /rank/MyGuardData), the chat input's animated emojis (/Room/GetEmojiTypeList,
// /Room/GetEmojiList, /Room/BuyEmoji) and the catalogue's files, all computed from Gifts and Backpack.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class GiftApi {

    /** Items a page of a list holds. */
    static final int PAGE_SIZE = 20;
    /** /Rank/UserRankData rank types: the current (or last) broadcast, and all time. */
    static final int RANK_BROADCAST = 6;
    static final int RANK_ALL_TIME = 1;
    /** UseBagGoods type that starts using an item (any other stops). */
    static final int USE = 1;

    private final LocalServer server;
    private final FansApi fans;

    GiftApi(LocalServer server, FansApi fans) {
        this.server = server;
        this.fans = fans;
        server.route("/Living/GetGiftList", call -> server.gifts().catalogue());
        server.route("/BagInfo/GetBagInfo", this::bag);
        server.route("/BagInfo/UseBagGoods", this::useGoods);
        server.route("/BagInfo/SendBagGoods", this::sendGoods);
        server.route("/Living/GetUserGiftShowroomV2", this::showroom);
        server.route("/Rank/UserRankData", this::ranks);
        server.route("/rank/GuardRankData", this::guards);
        server.route("/rank/MyGuardData", this::guarded);
        server.route("/Room/GetEmojiTypeList", call -> server.gifts().emojiTypes());
        server.route("/Room/GetEmojiList", call -> server.gifts().emojis(server.accounts().get(call.longParam("useridx", 0))));
        server.route("/Room/BuyEmoji", this::buyEmoji);
        server.gifts().fileRoutes = path -> server.route(path, call -> file(path));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    /**
     * type + id: the signed-in user buys a locked emoji; its price leaves the balance (1007), refused when short. A
     * message.
     */
    private Object buyEmoji(Call call) {
        Account me = call.requireUser();
        Gifts gifts = server.gifts();
        Gifts.Emoji e = gifts.emoji(call.intParam("type", 0), call.intParam("id", 0));
        if (e == null) throw new ApiError(ApiError.BAD_PARAM, "No such emoji");
        if (!gifts.isLocked(me, e)) return ApiReply.message("You already have " + e.name);
        if (me.coins < e.coin) {
            throw new ApiError(ApiError.CONFLICT, "Not enough coins: " + e.name + " costs " + e.coin + ", you have "
                    + me.coins);
        }
        me.coins -= e.coin;
        gifts.unlock(me, e);
        server.sockets().send(me.idx, SocketHub.KIND_DATA, 1007, RoomSocket.wallet(me));
        return ApiReply.message("Unlocked " + e.name);
    }

    /** The bytes of a file put with Gifts.putFile. */
    private Object file(String path) {
        return new HttpResponse(200, "OK", "application/octet-stream", server.gifts().file(path));
    }

    /** type (1 pretty ids, 2 mounts, 4 frames, 5 props) + page: the signed-in user's items, PageResult. */
    private Object bag(Call call) {
        Account me = call.requireUser();
        List<Backpack.Item> items = server.backpack().items(me, call.intParam("type", Backpack.PROPS));
        List<Map<String, Object>> list = new ArrayList<>();
        int from = pageStart(call, items.size());
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) list.add(Backpack.json(items.get(i), i));
        return page(list, items.size());
    }

    /** type (1 use, other stop) + id: a message. */
    private Object useGoods(Call call) {
        Account me = call.requireUser();
        Backpack.Item item = own(me, call.intParam("id", 0));
        boolean on = call.intParam("type", USE) == USE;
        server.backpack().use(me, item, on);
        return ApiReply.message(on ? "Now in use: " + item.name : "No longer in use: " + item.name);
    }

    /** id + touseridx: gives the signed-in user's item to another user; a message. */
    private Object sendGoods(Call call) {
        Account me = call.requireUser();
        Backpack.Item item = own(me, call.intParam("id", 0));
        Account to = server.accounts().get(call.longParam("touseridx", 0));
        if (to == null) throw new ApiError(ApiError.NO_ACCOUNT, "No such user");
        if (to == me) throw new ApiError(ApiError.BAD_PARAM, "You cannot send an item to yourself");
        if (!item.sendable) throw new ApiError(ApiError.CONFLICT, "This item cannot be given away");
        server.backpack().hand(me, item, to);
        return ApiReply.message("Sent " + item.name + " to " + to.nickname);
    }

    private Backpack.Item own(Account me, int id) {
        Backpack.Item item = server.backpack().item(id);
        if (item == null || item.owner != me.idx || item.count <= 0) {
            throw new ApiError(ApiError.BAD_PARAM, "No such item in your backpack");
        }
        return item;
    }

    /**
     * useridx: the user's showroom, MedalList {medal {medal10, medal11, medal12: the completed gifts of each level},
     * list [GiftProgress2: indexs, giftId, name, icon, level, reachNum / sumNum (the target), receiveNum, isReach,
     * useridx / myname / smallpic of who sent most of it]}.
     */
    private Object showroom(Call call) {
        Account a = account(call, "useridx");
        Gifts gifts = server.gifts();
        Map<Integer, Integer> done = new LinkedHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        int index = 0;
        for (Map.Entry<Integer, int[]> e : gifts.showroom().entrySet()) {
            int level = e.getValue()[0];
            int target = e.getValue()[1];
            long[] got = gifts.receivedOf(a.idx, e.getKey());
            Gifts.Gift gift = gifts.gift(e.getKey());
            Account top = got[1] == 0 ? null : server.accounts().get(got[1]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("indexs", index++);
            m.put("giftId", e.getKey());
            m.put("name", gift == null ? "" : gift.name);
            m.put("icon", gift == null ? "" : gift.icon);
            m.put("level", level);
            m.put("reachNum", target);
            m.put("receiveNum", got[0]);
            m.put("sumNum", target);
            m.put("isReach", got[0] >= target ? 1 : 0);
            m.put("useridx", top == null ? 0 : top.idx);
            m.put("myname", top == null ? null : top.nickname);
            m.put("smallpic", top == null ? null : top.avatar);
            list.add(m);
            done.merge(level, got[0] >= target ? 1 : 0, Integer::sum);
        }
        Map<String, Object> medal = new LinkedHashMap<>();
        for (int level : new int[]{10, 11, 12}) medal.put("medal" + level, done.getOrDefault(level, 0));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("medal", medal);
        out.put("list", list);
        return out;
    }

    /**
     * ranktype (6 the current or last broadcast, 1 all time) + page + useridx (who received) + curuseridx (the
     * viewer): RankData {rankList [UserProfile: useridx, sumprice, pos, myname, smallpic, level, grade, gender,
     * birthday, isFollow, isOnline], myRankData {myname, smallpic, sumprice} of the viewer, totalPage, allPrice}.
     */
    private Object ranks(Call call) {
        Account to = account(call, "useridx");
        int type = call.intParam("ranktype", RANK_ALL_TIME);
        if (type != RANK_BROADCAST && type != RANK_ALL_TIME) throw new ApiError(ApiError.BAD_PARAM, "No such rank");
        Gifts gifts = server.gifts();
        long broadcast = 0;
        if (type == RANK_BROADCAST) {
            LiveRooms.Room room = server.rooms().roomOf(to.idx);
            broadcast = room != null ? room.openedAt : gifts.lastBroadcast(to.idx);
        }
        List<Map.Entry<Long, Long>> ranked = type == RANK_BROADCAST && broadcast == 0
                ? new ArrayList<>() : gifts.contributors(to.idx, broadcast);
        long viewer = call.longParam("curuseridx", 0);
        long all = 0;
        long mine = 0;
        for (Map.Entry<Long, Long> e : ranked) {
            all += e.getValue();
            if (e.getKey() == viewer) mine = e.getValue();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int from = pageStart(call, ranked.size());
        for (int i = from; i < Math.min(ranked.size(), from + PAGE_SIZE); i++) {
            Account a = server.accounts().get(ranked.get(i).getKey());
            if (a == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("useridx", a.idx);
            m.put("sumprice", ranked.get(i).getValue());
            m.put("pos", i + 1);
            m.put("myname", a.nickname);
            m.put("smallpic", a.avatar);
            m.put("level", a.level);
            m.put("grade", a.grade);
            m.put("gender", a.sex);
            m.put("birthday", a.birthday);
            m.put("isFollow", fans.follows(viewer, a.idx) ? 1 : 0);
            m.put("isOnline", server.sockets().isOnline(a.idx) ? 1 : 0);
            list.add(m);
        }
        Account me = server.accounts().get(viewer);
        Map<String, Object> my = new LinkedHashMap<>();
        my.put("myname", me == null ? "" : me.nickname);
        my.put("smallpic", me == null ? "" : me.avatar);
        my.put("sumprice", mine);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rankList", list);
        data.put("myRankData", my);
        data.put("totalPage", totalPages(ranked.size()));
        data.put("allPrice", all);
        return data;
    }

    /**
     * roomid (the anchor's idx) + useridx (the viewer) + page: the anchor's guards, most coins given first,
     * PageResult<RoomMemberInfo> with myinfo (UserProfile5: the viewer's place, 0 when no guard, useday the days
     * left, anum the coins to the guard ranked above).
     */
    private Object guards(Call call) {
        Account anchor = account(call, "roomid");
        long viewer = call.longParam("useridx", 0);
        Gifts gifts = server.gifts();
        Map<Long, Long> given = new LinkedHashMap<>();
        for (Map.Entry<Long, Long> e : gifts.contributors(anchor.idx, 0)) given.put(e.getKey(), e.getValue());
        Map<Long, long[]> guards = gifts.guardsOf(anchor.idx);
        List<Long> ranked = new ArrayList<>(guards.keySet());
        ranked.sort((a, b) -> Long.compare(given.getOrDefault(b, 0L), given.getOrDefault(a, 0L)));
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        int from = pageStart(call, ranked.size());
        for (int i = from; i < Math.min(ranked.size(), from + PAGE_SIZE); i++) {
            Account a = server.accounts().get(ranked.get(i));
            if (a == null) continue;
            Map<String, Object> m = member(a, i + 1, given.getOrDefault(a.idx, 0L),
                    Gifts.days(now, guards.get(a.idx)[1]));
            m.put("isonline", server.sockets().isOnline(a.idx) ? 1 : 0);
            list.add(m);
        }
        Map<String, Object> page = page(list, ranked.size());
        Account me = server.accounts().get(viewer);
        if (me != null) {
            // A viewer who does not guard the anchor comes after its guards; the anchor has no place in its own list.
            int pos = me.idx == anchor.idx ? 0
                    : ranked.contains(me.idx) ? ranked.indexOf(me.idx) + 1 : ranked.size() + 1;
            long mine = given.getOrDefault(me.idx, 0L);
            long[] g = guards.get(me.idx);
            Map<String, Object> my = new LinkedHashMap<>();
            my.put("useridx", me.idx);
            my.put("myname", me.nickname);
            my.put("smallpic", me.avatar);
            my.put("anchorpic", anchor.avatar);
            my.put("roomid", LiveRooms.roomIdOf(anchor));
            my.put("isonline", 1);
            my.put("level", me.level);
            my.put("grade", me.grade);
            my.put("gender", me.sex);
            my.put("birthday", me.birthday);
            my.put("shortidx", me.prettyId);
            my.put("pos", pos);
            my.put("Intimacy", mine);
            my.put("anum", pos > 1 ? given.getOrDefault(ranked.get(pos - 2), 0L) - mine : 0);
            my.put("useday", g == null ? 0 : Gifts.days(now, g[1]));
            my.put("guardDay", g == null ? 0 : Gifts.days(now, g[1]));
            my.put("expireDate", g == null ? "" : time(g[1]));
            page.put("myinfo", my);
        }
        return page;
    }

    /**
     * useridx + page: the anchors the user guards (RoomMemberInfo; isonline 1 while on air), most coins given first.
     */
    private Object guarded(Call call) {
        Account me = account(call, "useridx");
        Gifts gifts = server.gifts();
        Map<Long, long[]> guarded = gifts.guardedBy(me.idx);
        Map<Long, Long> given = new LinkedHashMap<>();
        for (Gifts.Sent s : gifts.sent()) if (s.from == me.idx) given.merge(s.to, s.coins, Long::sum);
        List<Long> ranked = new ArrayList<>(guarded.keySet());
        ranked.sort((a, b) -> Long.compare(given.getOrDefault(b, 0L), given.getOrDefault(a, 0L)));
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        int from = pageStart(call, ranked.size());
        for (int i = from; i < Math.min(ranked.size(), from + PAGE_SIZE); i++) {
            Account a = server.accounts().get(ranked.get(i));
            if (a == null) continue;
            Map<String, Object> m = member(a, i + 1, given.getOrDefault(a.idx, 0L),
                    Gifts.days(now, guarded.get(a.idx)[1]));
            m.put("isonline", server.rooms().roomOf(a.idx) != null ? 1 : 0);
            list.add(m);
        }
        return page(list, ranked.size());
    }

    /** One RoomMemberInfo: the user, its place, the coins given (Intimacy) and the guard's days left. */
    private static Map<String, Object> member(Account a, int pos, long coins, int daysLeft) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("useridx", a.idx);
        m.put("myname", a.nickname);
        m.put("smallpic", a.avatar);
        m.put("level", a.level);
        m.put("grade", a.grade);
        m.put("gender", a.sex);
        m.put("birthday", a.birthday);
        m.put("shortidx", a.prettyId);
        m.put("serverid", LiveRooms.SERVER_ID);
        m.put("pos", pos);
        m.put("Intimacy", coins);
        m.put("guardDay", daysLeft);
        m.put("useday", daysLeft);
        return m;
    }

    private Account account(Call call, String param) {
        Account a = server.accounts().get(call.longParam(param, 0));
        if (a == null) throw new ApiError(ApiError.NO_ACCOUNT, "No such user");
        return a;
    }

    private static int pageStart(Call call, int size) {
        return Math.min(size, (Math.max(call.intParam("page", 1), 1) - 1) * PAGE_SIZE);
    }

    private static int totalPages(int size) {
        return Math.max(1, (size + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private static Map<String, Object> page(List<Map<String, Object>> list, int total) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("list", list);
        p.put("totalCount", total);
        p.put("totalPage", totalPages(total));
        return p;
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): the families
// beyond their room info (RoomApi, /Room/GetMyRoomInfo): the family picture (/Living/UploadFamilyHead, served at
// /Living/FamilyHead), the invite token a member hands out (/room/GetFamliyToken), joining by that token
// (/room/CheckFamliyToken, /room/Joinfamily), the recommended families (/Rank/RecomendFamily, most members first),
// the family's data: this week's salary sheet (/room/getAnchorSalary), each anchor's sums over dates
// (Rank/FamilyAnchorData) and one day's anchors (/Room/getFamliyLiveDay, room/GetAuchorRank_ByRoomid). An anchor's days
// on air are put by the tests (addLiveDay); AnchorDataApi reads them too. Removing a room admin is MultiRoomApi's.
package server;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FamilyApi {

    /**
     * One anchor's day on air: coins received (the flow), income earned (of it from big gifts), coins from guards,
     * minutes on air (of them at peak hours) and compliments.
     */
    static final class LiveDay {
        final long idx;
        final LocalDate day;
        final long coins;
        final double income;
        final long bigGiftIncome;
        final long guardCoins;
        final int minutes;
        final int peakMinutes;
        final int compliments;

        LiveDay(long idx, LocalDate day, long coins, double income, long bigGiftIncome, long guardCoins, int minutes,
                int peakMinutes, int compliments) {
            this.idx = idx;
            this.day = day;
            this.coins = coins;
            this.income = income;
            this.bigGiftIncome = bigGiftIncome;
            this.guardCoins = guardCoins;
            this.minutes = minutes;
            this.peakMinutes = peakMinutes;
            this.compliments = compliments;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String TOKEN_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final LocalServer server;
    /** Invite tokens by family id. */
    private final Map<Long, String> tokens = new HashMap<>();
    /** Family pictures by family id. */
    private final Map<Long, byte[]> pictures = new HashMap<>();
    private final List<LiveDay> days = new ArrayList<>();

    FamilyApi(LocalServer server) {
        this.server = server;
        server.route("/Living/UploadFamilyHead", this::uploadHead);
        server.route("/Living/FamilyHead", this::head);
        server.route("/room/GetFamliyToken", this::token);
        server.route("/room/CheckFamliyToken", this::checkToken);
        server.route("/room/Joinfamily", this::join);
        server.route("/Rank/RecomendFamily", call -> recommended());
        server.route("/room/getAnchorSalary", this::salary);
        server.route("/Rank/FamilyAnchorData", this::anchorData);
        server.route("/Room/getFamliyLiveDay", this::liveDay);
        server.route("/room/GetAuchorRank_ByRoomid", this::dayRank);
    }

    /** The family's invite token, made the first time it is asked for. */
    public String token(LiveRooms.Family family) {
        synchronized (server.lock()) {
            return tokens.computeIfAbsent(family.head.idx, k -> {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 8; i++) b.append(TOKEN_CHARS.charAt(RANDOM.nextInt(TOKEN_CHARS.length())));
                return b.toString();
            });
        }
    }

    /** Records a day on air of a family's anchor. */
    public void addLiveDay(Account anchor, LocalDate day, long coins, double income, int minutes) {
        addLiveDay(anchor, day, coins, income, 0, 0, minutes, 0, 0);
    }

    /** Records an anchor's day on air with all its figures (see LiveDay). */
    public void addLiveDay(Account anchor, LocalDate day, long coins, double income, long bigGiftIncome, long guardCoins,
                           int minutes, int peakMinutes, int compliments) {
        synchronized (server.lock()) {
            days.add(new LiveDay(anchor.idx, day, coins, income, bigGiftIncome, guardCoins, minutes, peakMinutes,
                    compliments));
        }
    }

    /** Every anchor's days on air, as put; read under the server's lock. */
    List<LiveDay> liveDays() {
        return days;
    }

    /** The family whose room (its head's room) or id this is; refused when none. */
    private LiveRooms.Family familyOfRoom(long roomId) {
        for (LiveRooms.Family f : server.rooms().families()) {
            if (f.head.idx == roomId || LiveRooms.roomIdOf(f.head) == roomId) return f;
        }
        throw new ApiError(ApiError.BAD_PARAM, "No such family");
    }

    /** The members now in the family, in the order joined. */
    private List<Account> members(LiveRooms.Family f) {
        List<Account> out = new ArrayList<>();
        for (Long idx : f.joined.keySet()) {
            Account a = server.accounts().get(idx);
            if (a != null && a.familyId == f.head.idx) out.add(a);
        }
        return out;
    }

    /** roomid (the head's) + picture: the family's new picture; its URL. */
    private Object uploadHead(Call call) {
        Account me = call.requireUser();
        LiveRooms.Family f = familyOfRoom(call.longParam("roomid", 0));
        if (f.head.idx != me.idx) throw new ApiError(ApiError.CONFLICT, "Only the family head may change its picture");
        HttpRequest.FilePart file = call.request.file("picture");
        if (file == null || file.data.length == 0) throw new ApiError(ApiError.BAD_PARAM, "Missing parameter: picture");
        pictures.put(f.head.idx, file.data);
        f.picture = server.baseUrl() + "Living/FamilyHead?roomid=" + f.head.idx + "&v=" + System.currentTimeMillis();
        return f.picture;
    }

    private Object head(Call call) {
        byte[] data = pictures.get(call.longParam("roomid", 0));
        if (data == null) return HttpResponse.status(404, "Not Found", "No picture");
        return new HttpResponse(200, "OK", "image/jpeg", data);
    }

    /** roomid (the caller's room): the invite token of the caller's family. */
    private Object token(Call call) {
        Account me = call.requireUser();
        LiveRooms.Family f = server.rooms().family(me.familyId);
        if (f == null) throw new ApiError(ApiError.CONFLICT, "You are in no family");
        return token(f);
    }

    /** The family of an invite token; refused when no family has it. */
    private LiveRooms.Family byToken(String key) {
        for (Map.Entry<Long, String> e : tokens.entrySet()) {
            if (e.getValue().equalsIgnoreCase(key.trim())) return server.rooms().family(e.getKey());
        }
        throw new ApiError(ApiError.BAD_PARAM, "Wrong invite code");
    }

    /** key: the family the token invites to, as FamilyInfo3 (familyName, myname: the head, smallpic, useridx). */
    private Object checkToken(Call call) {
        call.requireUser();
        LiveRooms.Family f = byToken(call.require("key"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("familyName", f.name);
        m.put("myname", f.head.nickname);
        m.put("smallpic", f.picture.isEmpty() ? f.head.avatar : f.picture);
        m.put("useridx", f.head.idx);
        return m;
    }

    /** key + roomid (the family's head) + useridx (the caller): joins the family; its id. */
    private Object join(Call call) {
        Account me = call.requireUser();
        if (call.longParam("useridx", me.idx) != me.idx) throw new ApiError(ApiError.BAD_PARAM, "Bad parameter: useridx");
        LiveRooms.Family f = byToken(call.require("key"));
        if (f.head.idx != call.longParam("roomid", 0)) throw new ApiError(ApiError.BAD_PARAM, "Wrong invite code");
        if (server.rooms().family(me.familyId) != null) throw new ApiError(ApiError.CONFLICT, "You are already in a family");
        server.rooms().joinFamily(f, me);
        return f.head.idx;
    }

    /** The families, most members first, as FamilyDetail (allcount, AnchorInfo, familyImg, familyName, myname, roomid). */
    private Object recommended() {
        List<LiveRooms.Family> families = server.rooms().families();
        families.sort((x, y) -> Integer.compare(members(y).size(), members(x).size()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (LiveRooms.Family f : families) {
            List<Map<String, Object>> anchors = new ArrayList<>();
            for (Account a : members(f)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("anchoridx", a.idx);
                m.put("photo", a.avatar);
                m.put("roomid", LiveRooms.roomIdOf(a));
                anchors.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("allcount", anchors.size());
            m.put("AnchorInfo", anchors);
            m.put("familyImg", f.picture);
            m.put("familyName", f.name);
            m.put("myname", f.head.nickname);
            m.put("roomid", f.head.idx);
            list.add(m);
        }
        return list;
    }

    /**
     * roomid (the head's) + type: this week's (Monday to Sunday) sheet as SettlementInfo: the sums of the family's
     * anchors (anchrNum on air, sumLscash coins, sumGralcash and sumSalary income) and per anchor the coins of each
     * weekday (list: useridx, nickname, total, week1..week7).
     */
    private Object salary(Call call) {
        LiveRooms.Family f = familyOfRoom(call.longParam("roomid", 0));
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate sunday = monday.plusDays(6);
        long coins = 0;
        double income = 0;
        int onAir = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : members(f)) {
            long[] week = new long[7];
            long total = 0;
            for (LiveDay d : days) {
                if (d.idx != a.idx || d.day.isBefore(monday) || d.day.isAfter(sunday)) continue;
                week[d.day.getDayOfWeek().getValue() - 1] += d.coins;
                total += d.coins;
                income += d.income;
            }
            if (total > 0) onAir++;
            coins += total;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("useridx", a.idx);
            m.put("nickname", a.nickname);
            m.put("total", total);
            for (int i = 0; i < 7; i++) m.put("week" + (i + 1), week[i]);
            list.add(m);
        }
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("settlementType", 1);
        s.put("type", call.intParam("type", 1));
        s.put("familyname", f.name);
        s.put("explain", "Flow and income of the family's anchors this week");
        s.put("starTime", monday + " 00:00:00");
        s.put("endTime", sunday + " 23:59:59");
        s.put("anchrNum", onAir);
        s.put("sumLscash", coins);
        s.put("sumGralcash", (long) income);
        s.put("sumSalary", (long) income);
        s.put("list", list);
        return s;
    }

    private static LocalDate date(Call call, String name) {
        String v = call.require(name);
        try {
            return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v);
        } catch (DateTimeParseException e) {
            throw new ApiError(ApiError.BAD_PARAM, "Bad parameter: " + name);
        }
    }

    /**
     * roomid + starDate + endDate (yyyy-MM-dd, both counted): each anchor's sums over the dates as AnchorSalaryInfo
     * (useridx, nickname, lscash, gralcash, phonetime: minutes, liveDay), most coins first.
     */
    private Object anchorData(Call call) {
        LiveRooms.Family f = familyOfRoom(call.longParam("roomid", 0));
        LocalDate from = date(call, "starDate");
        LocalDate to = date(call, "endDate");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : members(f)) {
            long coins = 0;
            double income = 0;
            int minutes = 0;
            int liveDays = 0;
            for (LiveDay d : days) {
                if (d.idx != a.idx || d.day.isBefore(from) || d.day.isAfter(to)) continue;
                coins += d.coins;
                income += d.income;
                minutes += d.minutes;
                liveDays++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("useridx", a.idx);
            m.put("nickname", a.nickname);
            m.put("lscash", coins);
            m.put("gralcash", income);
            m.put("phonetime", minutes);
            m.put("liveDay", liveDays);
            list.add(m);
        }
        list.sort((x, y) -> Long.compare((Long) y.get("lscash"), (Long) x.get("lscash")));
        return list;
    }

    /** The family's anchors on air on a day: idx -> {coins, income, minutes}. */
    private Map<Long, double[]> dayOf(LiveRooms.Family f, LocalDate day) {
        Map<Long, double[]> out = new LinkedHashMap<>();
        for (Account a : members(f)) {
            for (LiveDay d : days) {
                if (d.idx != a.idx || !d.day.equals(day)) continue;
                double[] sum = out.computeIfAbsent(a.idx, k -> new double[3]);
                sum[0] += d.coins;
                sum[1] += d.income;
                sum[2] += d.minutes;
            }
        }
        return out;
    }

    /**
     * useridx (the family's room) + daytime (yyyy-MM-dd) + type: the anchors on air that day as RankItem (idx,
     * nickname, lscash, gralcash, phonetime, mastercash, time).
     */
    private Object liveDay(Call call) {
        LiveRooms.Family f = familyOfRoom(call.longParam("useridx", 0));
        LocalDate day = date(call, "daytime");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, double[]> e : dayOf(f, day).entrySet()) {
            Account a = server.accounts().get(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("idx", a.idx);
            m.put("nickname", a.nickname);
            m.put("lscash", (long) e.getValue()[0]);
            m.put("gralcash", e.getValue()[1]);
            m.put("phonetime", (int) e.getValue()[2]);
            m.put("mastercash", 0);
            m.put("time", day.toString());
            list.add(m);
        }
        return list;
    }

    /** roomid + date + type: the day's anchors ranked by coins received, as a PageResult of RankItem2 (row, useridx). */
    private Object dayRank(Call call) {
        LiveRooms.Family f = familyOfRoom(call.longParam("roomid", 0));
        List<Map.Entry<Long, double[]>> ranked = new ArrayList<>(dayOf(f, date(call, "date")).entrySet());
        ranked.sort((x, y) -> Double.compare(y.getValue()[0], x.getValue()[0]));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("row", i + 1);
            m.put("useridx", ranked.get(i).getKey());
            list.add(m);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("totalCount", list.size());
        page.put("totalPage", 1);
        return page;
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): an anchor's own live data:
// the sums over a time tab (Rank/AnchorData: 0 today, 1 the last 7 days, 2 the last 30 days) and the days
// on air of the last 30 days, newest first (Rank/AnchorDataDescript), both as DailyIncome (useridx, myname, daytime,
// gralcash: income, lscash: coins received, bigGiftGralcash: income from big gifts, guardlscash: coins from guards,
// phonetime and highTime: seconds on air and at peak hours, niceCount: compliments). The days are the anchors' days on
// air the family's data keeps (FamilyApi.addLiveDay, put by the tests).
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnchorDataApi {

    /** Days counted by each time tab (0 today, 1 the last 7 days, 2 the last 30 days), today included. */
    private static final int[] TAB_DAYS = {1, 7, 30};

    private final LocalServer server;

    AnchorDataApi(LocalServer server) {
        this.server = server;
        server.route("/Rank/AnchorData", this::sums);
        server.route("/Rank/AnchorDataDescript", this::dayList);
    }

    /** The anchor named by useridx; refused when there is none. */
    private Account anchor(Call call) {
        call.requireUser();
        Account a = server.accounts().get(call.longParam("useridx", 0));
        if (a == null) throw new ApiError(ApiError.BAD_PARAM, "No such user");
        return a;
    }

    /** A DailyIncome of the anchor: the sums of the days given, dated daytime (null for a tab's sums). */
    private static Map<String, Object> income(Account a, String daytime, List<FamilyApi.LiveDay> of) {
        long coins = 0;
        double income = 0;
        long bigGifts = 0;
        long guards = 0;
        int seconds = 0;
        int peak = 0;
        int compliments = 0;
        for (FamilyApi.LiveDay d : of) {
            coins += d.coins;
            income += d.income;
            bigGifts += d.bigGiftIncome;
            guards += d.guardCoins;
            seconds += d.minutes * 60;
            peak += d.peakMinutes * 60;
            compliments += d.compliments;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("useridx", a.idx);
        m.put("myname", a.nickname);
        if (daytime != null) m.put("daytime", daytime);
        m.put("gralcash", income);
        m.put("lscash", coins);
        m.put("bigGiftGralcash", bigGifts);
        m.put("guardlscash", guards);
        m.put("phonetime", seconds);
        m.put("highTime", peak);
        m.put("niceCount", compliments);
        return m;
    }

    /** The anchor's days from {@code from} on, newest first. */
    private List<FamilyApi.LiveDay> since(Account a, LocalDate from) {
        List<FamilyApi.LiveDay> out = new ArrayList<>();
        for (FamilyApi.LiveDay d : server.families().liveDays()) {
            if (d.idx == a.idx && !d.day.isBefore(from) && !d.day.isAfter(LocalDate.now())) out.add(d);
        }
        out.sort((x, y) -> y.day.compareTo(x.day));
        return out;
    }

    /** useridx + type (time tab 0, 1 or 2): the anchor's sums over the tab's days. */
    private Object sums(Call call) {
        Account a = anchor(call);
        int type = call.intParam("type", 0);
        if (type < 0 || type >= TAB_DAYS.length) throw new ApiError(ApiError.BAD_PARAM, "Bad parameter: type");
        return income(a, null, since(a, LocalDate.now().minusDays(TAB_DAYS[type] - 1)));
    }

    /** useridx: the anchor's days on air of the last 30 days, newest first, one DailyIncome a day. */
    private Object dayList(Call call) {
        Account a = anchor(call);
        Map<LocalDate, List<FamilyApi.LiveDay>> byDay = new LinkedHashMap<>();
        for (FamilyApi.LiveDay d : since(a, LocalDate.now().minusDays(29))) byDay.computeIfAbsent(d.day, k -> new ArrayList<>()).add(d);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<LocalDate, List<FamilyApi.LiveDay>> e : byDay.entrySet()) list.add(income(a, e.getKey().toString(), e.getValue()));
        return list;
    }
}

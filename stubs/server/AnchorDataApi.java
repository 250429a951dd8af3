// Part of the local stand-in for the app's backend (the real server is not available): an anchor's own live data
// (job J127): the sums over a time tab (Rank/AnchorData: 0 today, 1 the last 7 days, 2 the last 30 days) and the days
// on air of the last 30 days, newest first (Rank/AnchorDataDescript), both as DailyIncome (useridx, myname, daytime,
// gralcash: income, lscash: coins received, bigGiftGralcash: income from big gifts, guardlscash: coins from guards,
// phonetime and highTime: seconds on air and at peak hours, niceCount: compliments). The days are put by the tests
// (addDay); each also counts as a day on air in the family's data (FamilyApi.addLiveDay).
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnchorDataApi {

    /** One anchor's day on air. */
    private static final class Day {
        final long idx;
        final LocalDate day;
        final long coins;
        final double income;
        final long bigGiftIncome;
        final long guardCoins;
        final int seconds;
        final int peakSeconds;
        final int compliments;

        Day(long idx, LocalDate day, long coins, double income, long bigGiftIncome, long guardCoins, int seconds,
            int peakSeconds, int compliments) {
            this.idx = idx;
            this.day = day;
            this.coins = coins;
            this.income = income;
            this.bigGiftIncome = bigGiftIncome;
            this.guardCoins = guardCoins;
            this.seconds = seconds;
            this.peakSeconds = peakSeconds;
            this.compliments = compliments;
        }
    }

    /** Days counted by each time tab (0 today, 1 the last 7 days, 2 the last 30 days), today included. */
    private static final int[] TAB_DAYS = {1, 7, 30};

    private final LocalServer server;
    private final List<Day> days = new ArrayList<>();

    AnchorDataApi(LocalServer server) {
        this.server = server;
        server.route("/Rank/AnchorData", this::sums);
        server.route("/Rank/AnchorDataDescript", this::dayList);
    }

    /**
     * Records an anchor's day on air: coins received, income (of it from big gifts), coins from guards, minutes on
     * air (of them at peak hours) and compliments.
     */
    public void addDay(Account anchor, LocalDate day, long coins, double income, long bigGiftIncome, long guardCoins,
                       int minutes, int peakMinutes, int compliments) {
        synchronized (server.lock()) {
            days.add(new Day(anchor.idx, day, coins, income, bigGiftIncome, guardCoins, minutes * 60,
                    peakMinutes * 60, compliments));
        }
        server.families().addLiveDay(anchor, day, coins, income, minutes);
    }

    /** The anchor named by useridx; refused when there is none. */
    private Account anchor(Call call) {
        call.requireUser();
        Account a = server.accounts().get(call.longParam("useridx", 0));
        if (a == null) throw new ApiError(ApiError.BAD_PARAM, "No such user");
        return a;
    }

    /** A DailyIncome of the anchor: the sums of the days given, dated daytime (null for a tab's sums). */
    private static Map<String, Object> income(Account a, String daytime, List<Day> of) {
        long coins = 0;
        double income = 0;
        long bigGifts = 0;
        long guards = 0;
        int seconds = 0;
        int peak = 0;
        int compliments = 0;
        for (Day d : of) {
            coins += d.coins;
            income += d.income;
            bigGifts += d.bigGiftIncome;
            guards += d.guardCoins;
            seconds += d.seconds;
            peak += d.peakSeconds;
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
    private List<Day> since(Account a, LocalDate from) {
        List<Day> out = new ArrayList<>();
        for (Day d : days) {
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
        Map<LocalDate, List<Day>> byDay = new LinkedHashMap<>();
        for (Day d : since(a, LocalDate.now().minusDays(29))) byDay.computeIfAbsent(d.day, k -> new ArrayList<>()).add(d);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Day>> e : byDay.entrySet()) list.add(income(a, e.getKey().toString(), e.getValue()));
        return list;
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): the overall leaderboards,
// /Rank/totalRankData, ranked from the coins the server has seen change hands: each spend (a gift, a
// ticket ...) is recorded with who paid, who received and when. Rank type 1 (wealth) ranks the payers by coins spent,
// 2 (charm) the receivers by coins received; time type 1 counts today, 2 this week (from Monday). Answers are a
// PageResult of UserProfile (useridx, myname, smallpic, sumprice, grade, level, isOnline, pos ...), most coins first.
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RankApi {

    public static final int WEALTH = 1;
    public static final int CHARM = 2;
    public static final int TODAY = 1;
    public static final int THIS_WEEK = 2;

    private static final class Spend {
        final long payer;
        final long receiver;
        final long coins;
        final long at;

        Spend(long payer, long receiver, long coins, long at) {
            this.payer = payer;
            this.receiver = receiver;
            this.coins = coins;
            this.at = at;
        }
    }

    private final LocalServer server;
    private final List<Spend> spends = new ArrayList<>();

    RankApi(LocalServer server) {
        this.server = server;
        server.route("/Rank/totalRankData", this::rank);
    }

    /** Records coins paid by one account to another (now). */
    public void record(Account payer, Account receiver, long coins) {
        record(payer, receiver, coins, System.currentTimeMillis());
    }

    /** Records coins paid by one account to another at a time (epoch milliseconds). */
    public void record(Account payer, Account receiver, long coins, long at) {
        synchronized (server.lock()) {
            spends.add(new Spend(payer.idx, receiver.idx, coins, at));
        }
    }

    /** ranktype, timetype, page (from 1), pagesize. */
    private Object rank(Call call) {
        int rankType = call.intParam("ranktype", WEALTH);
        if (rankType != WEALTH && rankType != CHARM) throw new ApiError(ApiError.BAD_PARAM, "Bad parameter: ranktype");
        long since = since(call.intParam("timetype", TODAY));
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (Spend s : spends) {
            if (s.at >= since) sums.merge(rankType == WEALTH ? s.payer : s.receiver, s.coins, Long::sum);
        }
        List<Map.Entry<Long, Long>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        int size = Math.max(1, call.intParam("pagesize", 20));
        int page = Math.max(1, call.intParam("page", 1));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(ranked.size(), page * size); i++) {
            Map.Entry<Long, Long> e = ranked.get(i);
            Account a = server.accounts().get(e.getKey());
            if (a == null) a = new Account(e.getKey(), 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("useridx", a.idx);
            m.put("myname", a.nickname);
            m.put("smallpic", a.avatar);
            m.put("gender", a.sex);
            m.put("birthday", a.birthday);
            m.put("grade", a.grade);
            m.put("level", a.vipLevel);
            m.put("anchorlevel", a.level);
            m.put("sumprice", e.getValue());
            m.put("isOnline", server.rooms().roomOf(a.idx) != null ? 1 : 0);
            m.put("pos", i + 1);
            m.put("rankChange", 0);
            list.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        result.put("totalCount", ranked.size());
        result.put("totalPage", Math.max(1, (ranked.size() + size - 1) / size));
        return result;
    }

    /** The start of the period in epoch milliseconds: today's or this week's (Monday's) midnight. */
    private static long since(int timeType) {
        LocalDate day = LocalDate.now();
        if (timeType == THIS_WEEK) day = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        else if (timeType != TODAY) throw new ApiError(ApiError.BAD_PARAM, "Bad parameter: timetype");
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}

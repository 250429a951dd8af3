// Part of the local stand-in for the app's backend (the real server is not available): the wallet.
// Each account's coins (Account.coins) and income (Account.income) change here and are pushed to the app: 2008 (int64
// coins) and 2009 (double income). Income is exchanged for coins over the socket (out 1007, answered with in 1007
// UserWallet) at the bonus rates of /UserInfo/GetDisCountUser; each exchange is kept for the records
// (/UserInfo/getgralcashTocashLog, by month). The bank card a user binds for payouts (/UserInfo/GetBankList,
// GetBankInfo, BindBankCard) and VIP state (in 1044 VipInfo at login and when it changes) are kept too.
// No payment is ever taken: the pay page (/payindex) shows the balance of the token's account and offers coins, and
// only a caller of pay() (a test, standing for the payment provider) adds coins as if a payment had been made.
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Wallet {

    /** in 1007 ret: exchanged; refused (not enough income); failed (a bad amount). */
    static final int EXCHANGED = 1;
    static final int FAILED = 2;
    static final int REFUSED = 3;
    /** Days after a VIP's expiry in which it may still be renewed (the app counts them down). */
    static final int RENEW_DAYS = 3;
    /** Banks a card may be bound at: code, name. */
    private static final String[][] BANKS = {
            {"ICBC", "Industrial and Commercial Bank"}, {"CCB", "Construction Bank"}, {"BOC", "Bank of China"},
            {"ABC", "Agricultural Bank"}, {"CMB", "Merchants Bank"},
    };

    /** One exchange of income for coins. */
    private static final class Exchange {
        final long idx;
        final long income;
        final long coins;
        final LocalDateTime at;

        Exchange(long idx, long income, long coins, LocalDateTime at) {
            this.idx = idx;
            this.income = income;
            this.coins = coins;
            this.at = at;
        }
    }

    /** A VIP: level and expiry (epoch ms). */
    private static final class Vip {
        final int level;
        final long expiresAt;
        final int rate;

        Vip(int level, long expiresAt, int rate) {
            this.level = level;
            this.expiresAt = expiresAt;
            this.rate = rate;
        }
    }

    private final LocalServer server;
    /** Bonus levels: from this much income on, this rate (0.02 adds 2%), lowest first. */
    private final List<double[]> rates = new ArrayList<>();
    private final List<Exchange> exchanges = new ArrayList<>();
    private final Map<Long, Vip> vips = new HashMap<>();
    /** Bound bank cards: idx -> {bank code, bank name, card number, holder}. */
    private final Map<Long, String[]> cards = new HashMap<>();

    Wallet(LocalServer server) {
        this.server = server;
        rates.add(new double[]{500000, 0.02});
        rates.add(new double[]{5000000, 0.05});
        server.sockets().on(1007, this::exchange);
        server.route("/UserInfo/GetDisCountUser", call -> rateList());
        server.route("/UserInfo/getgralcashTocashLog", this::records);
        server.route("/UserInfo/GetBankList", call -> bankList());
        server.route("/UserInfo/GetBankInfo", this::bankInfo);
        server.route("/UserInfo/BindBankCard", this::bindCard);
        server.route("/payindex", this::payPage);
    }

    /** Replaces the bonus levels: pairs of (income from, rate), lowest first. */
    public void setRates(double... levels) {
        synchronized (server.lock()) {
            rates.clear();
            for (int i = 0; i + 1 < levels.length; i += 2) rates.add(new double[]{levels[i], levels[i + 1]});
        }
    }

    /** Keeps an exchange made at a time (as if the account had made it then), for the records. */
    public void recordExchange(Account a, long income, long coins, LocalDateTime at) {
        synchronized (server.lock()) {
            exchanges.add(new Exchange(a.idx, income, coins, at));
        }
    }

    /** Sets the account's coins and income, and pushes both to its connections. */
    public void setBalance(Account a, long coins, double income) {
        synchronized (server.lock()) {
            a.coins = coins;
            a.income = income;
            pushBalance(a);
        }
    }

    /** A payment of the provider: adds coins to the account (as a paid order would) and pushes the new balance. */
    public void pay(Account a, long coins) {
        synchronized (server.lock()) {
            a.coins += coins;
            pushBalance(a);
        }
    }

    /** Makes the account a VIP of this level until the time (epoch ms; a past time: expired), with a rebate %. */
    public void setVip(Account a, int level, long expiresAt, int rate) {
        synchronized (server.lock()) {
            vips.put(a.idx, new Vip(level, expiresAt, rate));
            a.vipLevel = level;
            for (SocketClient c : server.sockets().clients(a.idx)) sendVip(c, a);
        }
    }

    /** The account's bound card: {bank code, bank name, card number, holder}, or null. */
    public String[] card(Account a) {
        synchronized (server.lock()) {
            return cards.get(a.idx);
        }
    }

    private void pushBalance(Account a) {
        server.sockets().send(a.idx, SocketHub.KIND_DATA, 2008, new PacketWriter().putLong(a.coins));
        server.sockets().send(a.idx, SocketHub.KIND_DATA, 2009, new PacketWriter().putDouble(a.income));
    }

    /**
     * in 1044 (VipInfo): int32 level | expiry date 64 | int32 seconds left to renew (after expiry) | int32 rebate
     * %; nothing for an account that never was a VIP. An expired VIP has level 0.
     */
    void sendVip(SocketClient client, Account a) {
        Vip v = vips.get(a.idx);
        if (v == null) return;
        long now = System.currentTimeMillis();
        boolean active = v.expiresAt > now;
        long renewLeft = active ? 0 : (v.expiresAt + RENEW_DAYS * 86_400_000L - now) / 1000;
        String date = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(v.expiresAt), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        client.send(SocketHub.KIND_DATA, 1044, new PacketWriter().putInt(active ? v.level : 0).putString(date, 64)
                .putInt((int) Math.max(0, renewLeft)).putInt(active ? v.rate : 0));
    }

    /** userIdx: the bonus levels as ExchangeRate (money, rate). */
    private Object rateList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (double[] r : rates) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("money", (long) r[0]);
            m.put("rate", r[1]);
            list.add(m);
        }
        return list;
    }

    /** The rate of the highest level at most this much income, 0 below all. */
    private double rateFor(long income) {
        double rate = 0;
        for (double[] r : rates) if (income >= r[0]) rate = r[1];
        return rate;
    }

    /**
     * out 1007, 40 bytes: int64 idx | int64 income to exchange | 24 zero bytes. Income becomes coins plus the bonus
     * of its level; answered with in 1007 (UserWallet: int64 idx | int64 score | int64 coins | double income |
     * int32 phoneType | int32 ret). More income than the account has is refused.
     */
    private void exchange(SocketClient client, Packet p) {
        p.readLong();
        long amount = p.readLong();
        Account a = server.accounts().get(client.idx);
        int ret;
        if (amount <= 0) {
            ret = FAILED;
        } else if (amount > a.income) {
            ret = REFUSED;
        } else {
            long coins = (long) (amount + amount * rateFor(amount));
            a.income -= amount;
            a.coins += coins;
            exchanges.add(new Exchange(a.idx, amount, coins, LocalDateTime.now()));
            ret = EXCHANGED;
        }
        client.send(SocketHub.KIND_DATA, 1007, new PacketWriter().putLong(a.idx).putLong(0).putLong(a.coins)
                .putDouble(a.income).putInt(0).putInt(ret));
    }

    /**
     * useridx, starTime ("yyyy-MM", the month), pageIndex (from 1), pageSize: the month's exchanges, newest first, as
     * a PageResult of CashBalance (useridx, gralcash: income, cash: coins, updatetime) with sumCash, the month's coins.
     */
    private Object records(Call call) {
        Account a = call.requireUser();
        LocalDate month;
        try {
            month = LocalDate.parse(call.require("starTime") + "-01");
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError(ApiError.BAD_PARAM, "Bad parameter: starTime");
        }
        List<Exchange> found = new ArrayList<>();
        long sum = 0;
        for (Exchange e : exchanges) {
            if (e.idx != a.idx || e.at.getYear() != month.getYear() || e.at.getMonth() != month.getMonth()) continue;
            found.add(0, e);
            sum += e.coins;
        }
        int size = Math.max(1, call.intParam("pageSize", 20));
        int page = Math.max(1, call.intParam("pageIndex", 1));
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Exchange e = found.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("useridx", e.idx);
            m.put("gralcash", e.income);
            m.put("cash", e.coins);
            m.put("updatetime", e.at.format(iso));
            list.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        result.put("totalCount", found.size());
        result.put("totalPage", Math.max(1, (found.size() + size - 1) / size));
        result.put("sumCash", String.valueOf(sum));
        return result;
    }

    /** The banks a card may be bound at, as BankInfo (bankCode, bankName). */
    private Object bankList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] b : BANKS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bankCode", b[0]);
            m.put("bankName", b[1]);
            list.add(m);
        }
        return list;
    }

    /** The caller's payout info as IdentityInfo (useridx, bankName, bankCard, bankUser); empty fields when unbound. */
    private Object bankInfo(Call call) {
        Account a = call.requireUser();
        String[] card = cards.get(a.idx);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("useridx", String.valueOf(a.idx));
        m.put("bankName", card == null ? "" : card[1]);
        m.put("bankCard", card == null ? "" : card[2]);
        m.put("bankUser", card == null ? "" : card[3]);
        return m;
    }

    /** bankCode, bankCard (12 to 19 digits), bankUser (the holder): binds the caller's card for payouts. */
    private Object bindCard(Call call) {
        Account a = call.requireUser();
        String code = call.require("bankCode");
        String number = call.require("bankCard").replace(" ", "");
        String holder = call.require("bankUser");
        String name = null;
        for (String[] b : BANKS) if (b[0].equals(code)) name = b[1];
        if (name == null) throw new ApiError(ApiError.BAD_PARAM, "No such bank");
        if (!number.matches("[0-9]{12,19}")) throw new ApiError(ApiError.BAD_PARAM, "A card number has 12 to 19 digits");
        cards.put(a.idx, new String[]{code, name, number, holder});
        return ApiReply.message("Bank card bound");
    }

    /**
     * The pay page (token = the session): the account's coins and the coin packs on offer. It takes no payment; a
     * paid order would come from the payment provider (pay()).
     */
    private Object payPage(Call call) {
        String html = server.content().page(call.request.path);
        if (html != null) return HttpResponse.html(html);
        String token = call.param("token");
        Account a = token == null ? null : server.accounts().bySessionToken(token);
        StringBuilder body = new StringBuilder("<h1>Recharge</h1>");
        body.append(a == null ? "<p>Sign in to recharge.</p>" : "<p id=\"balance\">Balance: " + a.coins + " coins</p>");
        body.append("<ul><li>600 coins</li><li>3000 coins</li><li>9800 coins</li></ul>");
        return HttpResponse.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Recharge</title></head><body>"
                + body + "</body></html>");
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): what things cost in a room and
// what was given there: the gift catalogue the app loads (/Living/GetGiftList, tabs
// and gifts), the prices of the paid room messages (the app configuration items 1 barrage, 4 broadcast and
// 8 wormhole, the values the app itself falls back to before the socket's price record arrives) and each account's
// free messages and free gifts, every gift sent (the ledger the rank lists, the room's contributions and the gift showroom are
// computed from), the showroom's target counts, the guards (a viewer guarding an anchor until a day), the animated
// emojis of the chat input (categories, prices, who bought which) and the files the catalogue refers to. Empty until
// set through this API; the catalogue, the emojis and the showroom are operator content.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class Gifts {

    /** One gift of the catalogue, as GiftInfo reads it. type 2 and 4 are big gifts (the full-screen cartoon plays). */
    public static final class Gift {
        public final int id;
        public String name;
        public int price;
        public int tabId;
        public int type;
        public String icon = "";
        public String hotIcon = "";
        public String webpIcon = "";
        public String activeSvga = "";
        public String cartoon = "";
        public String sound = "";
        public String content = "";
        /** The send counts offered, comma-separated ("1,10,99"); empty for the app's default list. */
        public String counts = "";

        Gift(int id, String name, int price, int tabId) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.tabId = tabId;
        }
    }

    /** One animated emoji of the chat input (a Gif as EmojiManager reads it); coin 0 is free, else it is bought once. */
    public static final class Emoji {
        public final int type;
        public final int id;
        public String name;
        public int coin;
        public String photo = "";
        public String emoji = "";

        Emoji(int type, int id, String name, int coin) {
            this.type = type;
            this.id = id;
            this.name = name;
            this.coin = coin;
        }
    }

    /** One gift sent. */
    public static final class Sent {
        public final long from;
        public final long to;
        public final int giftId;
        public final int count;
        public final long coins;
        public final long time;
        /** When the room it was sent in opened (its broadcast), 0 when sent outside a room. */
        final long broadcast;

        Sent(long from, long to, int giftId, int count, long coins, long time, long broadcast) {
            this.from = from;
            this.to = to;
            this.giftId = giftId;
            this.count = count;
            this.coins = coins;
            this.time = time;
            this.broadcast = broadcast;
        }

        @Override
        public String toString() {
            return from + "->" + to + " gift " + giftId + " x" + count + " (" + coins + " coins)";
        }
    }

    /** The paid room messages, in PriceConfig's order, and the app configuration items holding their prices. */
    static final int BARRAGE = 0;
    static final int BROADCAST = 1;
    static final int WORMHOLE = 2;
    private static final int[] PRICE_CONFIG = {1, 4, 8};
    private static final long DAY_MS = 24 * 3600 * 1000L;

    private final Object lock;
    private final AppContent content;
    private final Map<Integer, String> tabs = new LinkedHashMap<>();
    private final Map<Integer, Gift> catalogue = new LinkedHashMap<>();
    private final List<Sent> ledger = new ArrayList<>();
    /** The catalogue's animation and sound files by path. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Registers the route of a file put (GiftApi serves them). */
    Consumer<String> fileRoutes = path -> { };
    /** Emoji categories: type -> {name, cover}, in the order put; the emojis, in the order put. */
    private final Map<Integer, String[]> emojiTypes = new LinkedHashMap<>();
    private final List<Emoji> emojis = new ArrayList<>();
    /** idx -> the emojis ("type/id") the account bought. */
    private final Map<Long, Set<String>> boughtEmojis = new HashMap<>();
    /** idx -> free gifts left by gift type (types 0, 1, 2 and 10, as FreeGiftCounts reads them). */
    private final Map<Long, Map<Integer, Integer>> freeGifts = new HashMap<>();
    /** giftId -> {showroom level (10, 11, 12), target count}. */
    private final Map<Integer, int[]> showroom = new LinkedHashMap<>();
    /** idx -> free barrages, broadcasts, wormhole messages left. */
    private final Map<Long, int[]> freeMessages = new HashMap<>();
    /** anchor idx -> viewer idx -> {since, until} (ms). */
    private final Map<Long, Map<Long, long[]>> guards = new HashMap<>();

    Gifts(Object lock, AppContent content) {
        this.lock = lock;
        this.content = content;
    }

    /** Puts a tab of the gift panel, in the order put. */
    public void putTab(int tabId, String name) {
        synchronized (lock) {
            tabs.put(tabId, name);
        }
    }

    /** Puts (or replaces) a gift of the catalogue; set its other fields on the result. */
    public Gift putGift(int giftId, String name, int price, int tabId) {
        synchronized (lock) {
            Gift g = new Gift(giftId, name, price, tabId);
            catalogue.put(giftId, g);
            return g;
        }
    }

    public Gift gift(int giftId) {
        synchronized (lock) {
            return catalogue.get(giftId);
        }
    }

    /** The catalogue as GiftCatalog reads it: {"giftList":[GiftInfo...],"tabList":[{"tabid","tabName"}]}. */
    Map<String, Object> catalogue() {
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Gift g : catalogue.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("giftId", g.id);
            m.put("name", g.name);
            m.put("price", g.price);
            m.put("giftType", g.type);
            m.put("tabid", g.tabId);
            m.put("icon", g.icon);
            m.put("hoticon", g.hotIcon);
            m.put("iconCartoon", g.webpIcon);
            m.put("activesvg", g.activeSvga);
            m.put("giftCartoon", g.cartoon);
            m.put("sound", g.sound);
            m.put("content", g.content);
            m.put("giftNum", g.counts);
            gifts.add(m);
        }
        List<Map<String, Object>> tabList = new ArrayList<>();
        for (Map.Entry<Integer, String> e : tabs.entrySet()) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("tabid", e.getKey());
            t.put("tabName", e.getValue());
            tabList.add(t);
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("giftList", gifts);
        c.put("tabList", tabList);
        return c;
    }

    /**
     * Puts a file the catalogue refers to (a gift's cartoon, a mount's animation, a sound), served as bytes at
     * {@code path} ("/pic/MountsImg/7_svga.svga"); answers the path relative to the server's base URL.
     */
    public String putFile(String path, byte[] data) {
        synchronized (lock) {
            files.put(path, data);
            fileRoutes.accept(path);
        }
        return path.substring(1);
    }

    byte[] file(String path) {
        return files.get(path);
    }

    /** The price of a paid room message (BARRAGE, BROADCAST, WORMHOLE) from the app configuration; -1 when unset. */
    int messagePrice(int kind) {
        for (Map<String, Object> item : content.configs()) {
            if (!Integer.valueOf(PRICE_CONFIG[kind]).equals(item.get("id"))) continue;
            try {
                return Integer.parseInt(String.valueOf(item.get("data")).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /** Sets the account's free barrages, broadcasts and wormhole messages (a VIP's, for example). */
    public void setFreeMessages(Account a, int barrages, int broadcasts, int wormholes) {
        synchronized (lock) {
            freeMessages.put(a.idx, new int[]{barrages, broadcasts, wormholes});
        }
    }

    /** The account's free messages left, by kind. */
    public int freeMessages(Account a, int kind) {
        synchronized (lock) {
            int[] free = freeMessages.get(a.idx);
            return free == null ? 0 : free[kind];
        }
    }

    /** Uses one free message of the kind; false when none is left. */
    boolean useFreeMessage(Account a, int kind) {
        int[] free = freeMessages.get(a.idx);
        if (free == null || free[kind] <= 0) return false;
        free[kind]--;
        return true;
    }

    /** Records a gift sent (in {@code room}, or null outside one). */
    Sent record(Account from, Account to, int giftId, int count, long coins, LiveRooms.Room room) {
        Sent s = new Sent(from.idx, to.idx, giftId, count, coins, System.currentTimeMillis(),
                room == null ? 0 : room.openedAt);
        ledger.add(s);
        return s;
    }

    /** Every gift sent, oldest first. */
    public List<Sent> sent() {
        synchronized (lock) {
            return new ArrayList<>(ledger);
        }
    }

    /**
     * The senders of gifts to {@code to} with their coins, most first (earliest first among equals); only those sent
     * during the broadcast that opened at {@code broadcast}, or all when it is 0.
     */
    List<Map.Entry<Long, Long>> contributors(long to, long broadcast) {
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (Sent s : ledger) {
            if (s.to != to || (broadcast != 0 && s.broadcast != broadcast)) continue;
            sums.merge(s.from, s.coins, Long::sum);
        }
        List<Map.Entry<Long, Long>> list = new ArrayList<>(sums.entrySet());
        list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return list;
    }

    /** The opening time of the latest broadcast in which {@code to} received a gift, 0 when none. */
    long lastBroadcast(long to) {
        long last = 0;
        for (Sent s : ledger) if (s.to == to && s.broadcast > last) last = s.broadcast;
        return last;
    }

    /** Coins the account spent on gifts. */
    public long spent(Account a) {
        synchronized (lock) {
            long sum = 0;
            for (Sent s : ledger) if (s.from == a.idx) sum += s.coins;
            return sum;
        }
    }

    /** Coins the account received as gifts. */
    public long received(Account a) {
        synchronized (lock) {
            long sum = 0;
            for (Sent s : ledger) if (s.to == a.idx) sum += s.coins;
            return sum;
        }
    }

    /** How many of the gift {@code to} received, and the idx of who sent most of them (0 when none). */
    long[] receivedOf(long to, int giftId) {
        long count = 0;
        Map<Long, Long> bySender = new HashMap<>();
        for (Sent s : ledger) {
            if (s.to != to || s.giftId != giftId) continue;
            count += s.count;
            bySender.merge(s.from, (long) s.count, Long::sum);
        }
        long top = 0;
        long most = 0;
        for (Map.Entry<Long, Long> e : bySender.entrySet()) {
            if (e.getValue() > most) {
                most = e.getValue();
                top = e.getKey();
            }
        }
        return new long[]{count, top};
    }

    /** Puts (or renames) an emoji category, a tab of the chat input's emoji panel. */
    public void putEmojiType(int type, String name) {
        synchronized (lock) {
            emojiTypes.put(type, new String[]{name, ""});
        }
    }

    /** Puts an emoji of a category; set its pictures on the result. */
    public Emoji putEmoji(int type, int id, String name, int coin) {
        synchronized (lock) {
            Emoji e = new Emoji(type, id, name, coin);
            emojis.removeIf(o -> o.type == type && o.id == id);
            emojis.add(e);
            return e;
        }
    }

    Emoji emoji(int type, int id) {
        for (Emoji e : emojis) if (e.type == type && e.id == id) return e;
        return null;
    }

    /** Gives the account {@code count} free gifts of the gift type (0, 1, 2 or 10): each makes one gift of it free. */
    public void putFreeGifts(Account a, int type, int count) {
        synchronized (lock) {
            freeGifts.computeIfAbsent(a.idx, k -> new HashMap<>()).put(type, count);
        }
    }

    public int freeLeft(Account a, int type) {
        synchronized (lock) {
            return freeGifts.getOrDefault(a.idx, Map.of()).getOrDefault(type, 0);
        }
    }

    boolean hasFreeGifts(Account a) {
        return freeGifts.containsKey(a.idx);
    }

    void takeFree(Account a, int type) {
        freeGifts.get(a.idx).merge(type, -1, Integer::sum);
    }

    /** in 2543 (FreeGiftCounts): int64 idx | int32 free gifts left of type 0 | of type 1 | of type 2 | of type 10. */
    PacketWriter freeCounts(Account a) {
        return new PacketWriter().putLong(a.idx).putInt(freeLeft(a, 0)).putInt(freeLeft(a, 1)).putInt(freeLeft(a, 2))
                .putInt(freeLeft(a, 10));
    }

    /** Whether the account still has to buy the emoji. */
    public boolean isLocked(Account a, Emoji e) {
        synchronized (lock) {
            return e.coin > 0 && !boughtEmojis.getOrDefault(a.idx, new HashSet<>()).contains(e.type + "/" + e.id);
        }
    }

    void unlock(Account a, Emoji e) {
        boughtEmojis.computeIfAbsent(a.idx, k -> new HashSet<>()).add(e.type + "/" + e.id);
    }

    /** The categories as ItemCategory reads them: [{type, typename, coverImg}]. */
    List<Map<String, Object>> emojiTypes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, String[]> t : emojiTypes.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", t.getKey());
            m.put("typename", t.getValue()[0]);
            m.put("coverImg", t.getValue()[1]);
            list.add(m);
        }
        return list;
    }

    /** The emojis as Gif reads them, locked or not for the account: [{id, type, name, photo, emoji, coin, islock}]. */
    List<Map<String, Object>> emojis(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Emoji e : emojis) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.id);
            m.put("type", e.type);
            m.put("name", e.name);
            m.put("photo", e.photo);
            m.put("emoji", e.emoji);
            m.put("coin", e.coin);
            m.put("islock", a == null ? e.coin > 0 : isLocked(a, e));
            list.add(m);
        }
        return list;
    }

    /** Puts a gift in the showroom: level 10, 11 or 12, completed after {@code target} received. */
    public void putShowroomGift(int giftId, int level, int target) {
        synchronized (lock) {
            showroom.put(giftId, new int[]{level, target});
        }
    }

    /** The showroom gifts: giftId -> {level, target}, in the order put. */
    Map<Integer, int[]> showroom() {
        return showroom;
    }

    /** Makes the viewer the anchor's guard for {@code days} more days (from now, or after a running guard's end). */
    public void guard(Account viewer, Account anchor, int days) {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            Map<Long, long[]> of = guards.computeIfAbsent(anchor.idx, k -> new LinkedHashMap<>());
            long[] g = of.get(viewer.idx);
            if (g == null || g[1] <= now) {
                of.put(viewer.idx, new long[]{now, now + days * DAY_MS});
            } else {
                g[1] += days * DAY_MS;
            }
        }
    }

    public boolean isGuard(Account viewer, Account anchor) {
        synchronized (lock) {
            long[] g = guards.getOrDefault(anchor.idx, new HashMap<>()).get(viewer.idx);
            return g != null && g[1] > System.currentTimeMillis();
        }
    }

    /** The anchor's running guards: viewer idx -> {since, until}. */
    Map<Long, long[]> guardsOf(long anchor) {
        Map<Long, long[]> out = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<Long, long[]> e : guards.getOrDefault(anchor, new HashMap<>()).entrySet()) {
            if (e.getValue()[1] > now) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /** The anchors the viewer guards now: anchor idx -> {since, until}. */
    Map<Long, long[]> guardedBy(long viewer) {
        Map<Long, long[]> out = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<Long, Map<Long, long[]>> e : guards.entrySet()) {
            long[] g = e.getValue().get(viewer);
            if (g != null && g[1] > now) out.put(e.getKey(), g);
        }
        return out;
    }

    /** Whole days from {@code from} to {@code to} (ms), rounded up. */
    static int days(long from, long to) {
        return (int) Math.max(0, (to - from + DAY_MS - 1) / DAY_MS);
    }
}

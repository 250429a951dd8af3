// Part of the local stand-in for the app's backend (the real server is not available): each account's backpack:
// the items of the four kinds the app lists (HttpWrapper.fetchBagInfo: 1 pretty ids, 2 mounts, 4 avatar
// frames, 5 props the gift panel sends), what is in use (a mount shows when its owner enters a room, a frame is the
// account's avatar frame, a pretty id its short id), and items given to others. Items are put through this API (the
// shop is not served); props and the broadcast / wormhole cards are used up when sent in a room (GiftSocket, 2136).
package server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Backpack {

    /** The kinds of fetchBagInfo(type, ...). */
    public static final int PRETTY_IDS = 1;
    public static final int MOUNTS = 2;
    public static final int FRAMES = 4;
    public static final int PROPS = 5;
    /** Goods types of props: a gift, a broadcast card (8) and a wormhole card (9). */
    public static final int GIFT_GOODS = 7;
    public static final int BROADCAST_CARD = 8;
    public static final int WORMHOLE_CARD = 9;

    /** One backpack item. Fields are read and written under the server's lock. */
    public static final class Item {
        public final int id;
        public final int type;
        public final int goodsId;
        public long owner;
        public String name;
        public int count;
        public int goodsType;
        /** The picture set: a mount's carId, a frame's id, a pretty id's background. */
        public int configId;
        /** The pretty number a pretty-id item gives. */
        public int shortIdx;
        public String image = "";
        public String content = "";
        /** Days the item lasts once used (0: for good). */
        public int duration;
        public int giftType;
        /** Whether the owner may give it to someone else. */
        public boolean sendable = true;
        public boolean inUse;
        final long addedAt = System.currentTimeMillis();
        long usedAt;

        Item(int id, int type, int goodsId, long owner, String name, int count) {
            this.id = id;
            this.type = type;
            this.goodsId = goodsId;
            this.owner = owner;
            this.name = name;
            this.count = count;
        }
    }

    private final Object lock;
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    private int nextId = 1;

    Backpack(Object lock) {
        this.lock = lock;
    }

    /** Puts {@code count} of a goods into the account's backpack as a new item; set its other fields on the result. */
    public Item give(Account owner, int type, int goodsId, String name, int count) {
        synchronized (lock) {
            Item item = new Item(nextId++, type, goodsId, owner.idx, name, count);
            items.put(item.id, item);
            return item;
        }
    }

    public Item item(int id) {
        synchronized (lock) {
            return items.get(id);
        }
    }

    /** The account's items of a kind that are left, in the order received. */
    public List<Item> items(Account owner, int type) {
        synchronized (lock) {
            List<Item> out = new ArrayList<>();
            for (Item i : items.values()) if (i.owner == owner.idx && i.type == type && i.count > 0) out.add(i);
            return out;
        }
    }

    /** The mount the account uses, or null. */
    public Item mountOf(Account a) {
        synchronized (lock) {
            for (Item i : items.values()) if (i.owner == a.idx && i.type == MOUNTS && i.inUse && i.count > 0) return i;
            return null;
        }
    }

    /**
     * Starts or stops using the item: one mount / frame / pretty id of an account at a time; a frame sets the
     * account's avatar frame (headFrameId), a pretty id its short id (prettyId). Props are not used, only sent.
     */
    public void use(Account owner, Item item, boolean on) {
        synchronized (lock) {
            if (item.type == PROPS) throw new ApiError(ApiError.CONFLICT, "This item is sent as a gift in a room");
            if (on) {
                for (Item other : items.values()) {
                    if (other.owner == owner.idx && other.type == item.type) other.inUse = false;
                }
                item.usedAt = System.currentTimeMillis();
            }
            item.inUse = on;
            if (item.type == FRAMES) owner.headFrameId = on ? item.configId : 0;
            if (item.type == PRETTY_IDS) owner.prettyId = on ? item.shortIdx : 0;
        }
    }

    /** Takes {@code count} of the item away (sent in a room); false when the owner has fewer. */
    boolean take(Item item, int count) {
        if (count <= 0 || item.count < count) return false;
        item.count -= count;
        return true;
    }

    /** Moves the whole item to another account; the sender stops using it. */
    void hand(Account from, Item item, Account to) {
        if (item.inUse) use(from, item, false);
        item.owner = to.idx;
    }

    /**
     * One item with the fields of all four list models the app reads it as (MountDetail, MountItem2, BagItem,
     * BagItem2); nickName is the name the panels show.
     */
    static Map<String, Object> json(Item i, int pos) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("userIdx", i.owner);
        m.put("goodsId", i.goodsId);
        m.put("goodsType", i.goodsType);
        m.put("configId", i.configId);
        m.put("goodsName", i.name);
        m.put("nickName", i.name);
        m.put("goodsImg", i.image);
        m.put("goodsContent", i.content);
        m.put("goodsNum", i.count);
        m.put("giftType", i.giftType);
        m.put("duration", i.duration);
        m.put("expiryDay", 0);
        m.put("isUse", i.inUse);
        m.put("isSend", i.sendable);
        m.put("bagState", 0);
        m.put("shortIdx", i.shortIdx);
        m.put("headid", i.type == FRAMES ? i.configId : 0);
        m.put("pos", pos);
        m.put("timeStamp", i.usedAt / 1000);
        m.put("addDate", GiftApi.time(i.addedAt));
        m.put("useDate", i.usedAt == 0 ? "" : GiftApi.time(i.usedAt));
        m.put("sourceId", 0);
        m.put("channel", "");
        m.put("giftNum", "");
        return m;
    }

    /** The in-1028 record (BagItem3 JSON): the item's count left after a send, for the gift panel. */
    static String countJson(Item i) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bagid", i.id);
        m.put("GoodsId", i.goodsId);
        m.put("ConfigId", i.configId);
        m.put("GoodsNum", i.count);
        m.put("UserIdx", i.owner);
        m.put("IsUse", i.inUse ? 1 : 0);
        m.put("IsSend", i.sendable ? 1 : 0);
        m.put("duration", i.duration);
        return new Gson().toJson(m);
    }
}

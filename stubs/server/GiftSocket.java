// Part of the local stand-in for the app's backend (the real server is not available): the socket side of gifts in a
// live room: sending a gift of the catalogue (2010: coins from the sender to the receiver's
// income), sending a backpack prop or using a broadcast / wormhole card (2136), animated emoji (2198), and what a
// newcomer brings or gets on entry: the mount in use (2125 to the room), the anchor's showroom progress (2217) and its
// free gifts (2543).
// Wire layouts are the app's: SocketManager's senders, and the records its dispatch reads (GiftRecord, BagItem3,
// GiftItem, GiftProgress, MountInfo, EmojiItem, UserWallet).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class GiftSocket {

    private final LocalServer server;
    private final RoomActions actions;

    GiftSocket(LocalServer server, RoomActions actions) {
        this.server = server;
        this.actions = actions;
        SocketHub hub = server.sockets();
        hub.on(2010, this::gift);
        hub.on(2136, this::goods);
        hub.on(2198, this::emoji);
        server.rooms().onEnter(this::entered);
    }

    /**
     * out 2010 (BaseChatFragment.sendGift through the five-argument SocketManager.sendEnter), 40 bytes: int64 sender |
     * int64 receiver (the anchor or someone in the room) | int32 gift id | int32 count | int32 gift type | int64 anchor
     * watched | 4 zero bytes. price x count coins go from the sender to the receiver's income (both get 1007), refused
     * with a 2058 notice when short. Everyone in the room gets in 2010 (GiftRecord JSON), in 2216 (GiftItem: int32
     * gift id | int32 count | int32 gift type), for a gift to the anchor in 2102 (int64 anchor | float64 income |
     * int64 coins received this broadcast) and, for a showroom gift, in 2215 (GiftProgress: int32 gift id | int32
     * received | int32 target). The sender's wealth grade grows by the coins (Progress, 2025). With a free gift of the
     * gift's type left, one gift of the count is free and the sender gets the free gifts left (2543).
     */
    private void gift(SocketClient client, Packet p) {
        p.readLong();
        long toIdx = p.readLong();
        int giftId = p.readInt();
        int count = p.readInt();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Account from = server.accounts().get(client.idx);
        Account to = server.accounts().get(toIdx);
        if (room == null || from == null || to == null || count <= 0) return;
        if (to.idx != room.anchor.idx && !room.members.containsKey(to.idx)) return;
        Gifts gifts = server.gifts();
        Gifts.Gift gift = gifts.gift(giftId);
        if (to == from || gift == null) {
            refuse(client, to == from ? "You cannot send a gift to yourself" : "This gift is not offered");
            return;
        }
        boolean free = gifts.freeLeft(from, gift.type) > 0;
        long cost = (long) gift.price * (free ? count - 1 : count);
        if (from.coins < cost) {
            refuse(client, "Not enough coins: " + count + " x " + gift.name + " costs " + cost + ", you have "
                    + from.coins);
            return;
        }
        from.coins -= cost;
        to.income += cost;
        gifts.record(from, to, giftId, count, cost, room);
        if (free) {
            gifts.takeFree(from, gift.type);
            client.send(SocketHub.KIND_ROOM, 2543, gifts.freeCounts(from));
        }
        boolean toAnchor = to.idx == room.anchor.idx;
        if (toAnchor) {
            room.giftIncome += cost;
            room.contributions.merge(from.idx, cost, Long::sum);
            server.pk().gift(room, from, cost);
        }
        server.sockets().send(from.idx, SocketHub.KIND_DATA, 1007, RoomSocket.wallet(from));
        server.sockets().send(to.idx, SocketHub.KIND_DATA, 1007, RoomSocket.wallet(to));
        JsonObject pic = giftJson(gift.id, count, gift.hotIcon, gift.name);
        RoomActions.toRoom(room, 2010, new PacketWriter().putText(record(from, to, pic, gift.type, room).toString()));
        RoomActions.toRoom(room, 2216, new PacketWriter().putInt(giftId).putInt(count).putInt(gift.type));
        if (toAnchor) {
            RoomActions.toRoom(room, 2102, new PacketWriter().putLong(to.idx).putDouble(to.income)
                    .putLong(room.giftIncome));
            int[] target = gifts.showroom().get(giftId);
            if (target != null) {
                RoomActions.toRoom(room, 2215, new PacketWriter().putInt(giftId)
                        .putInt((int) gifts.receivedOf(to.idx, giftId)[0]).putInt(target[1]));
            }
        }
        server.progress().addGradeExp(from, cost);
        server.noviceTasks().progress(from, NoviceTasks.SEND_GIFT, 1);
    }

    /**
     * out 2136 (SocketManager.sendBarrage: a backpack prop from the gift panel, or a broadcast / wormhole card with
     * the input's text): int32 goods type | int64 sender | int64 receiver | int32 config id | int32 backpack item id |
     * int32 count | int64 anchor watched | UTF-8 text. The items are taken from the sender's backpack, who gets the
     * count left (1028, BagItem3 JSON). A card sends its text as a broadcast or wormhole message (RoomActions) for
     * free; a prop goes to the receiver and everyone in the room gets in 2137 (GiftRecord JSON).
     */
    private void goods(SocketClient client, Packet p) {
        p.readInt();
        p.readLong();
        long toIdx = p.readLong();
        p.readInt();
        int itemId = p.readInt();
        int count = p.readInt();
        p.readLong();
        String text = p.readText();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Account from = server.accounts().get(client.idx);
        Backpack backpack = server.backpack();
        Backpack.Item item = backpack.item(itemId);
        if (room == null || from == null || item == null || item.owner != from.idx || item.type != Backpack.PROPS) {
            return;
        }
        boolean card = item.goodsType == Backpack.BROADCAST_CARD || item.goodsType == Backpack.WORMHOLE_CARD;
        Account to = server.accounts().get(toIdx);
        if (card ? text.trim().isEmpty() || room.isMuted(from)
                : to == null || to == from || (to.idx != room.anchor.idx && !room.members.containsKey(to.idx))) {
            return;
        }
        if (!backpack.take(item, card ? 1 : count)) {
            refuse(client, "You have " + item.count + " " + item.name + " left");
            return;
        }
        if (card) {
            actions.sendToAllRooms(from, room, item.goodsType == Backpack.BROADCAST_CARD
                    ? RoomActions.BROADCAST_MESSAGE : RoomActions.WORMHOLE_MESSAGE, text);
        } else {
            JsonObject pic = giftJson(item.goodsId, count, item.image, item.name);
            RoomActions.toRoom(room, 2137,
                    new PacketWriter().putText(record(from, to, pic, item.giftType, room).toString()));
        }
        client.send(SocketHub.KIND_DATA, 1028, new PacketWriter().putText(Backpack.countJson(item)));
    }

    /**
     * out 2198 (sendRoomTheme, an unlocked animated emoji): int64 sender | int32 emoji type | int32 emoji id; an emoji
     * of the catalogue the sender has (free or bought). Everyone in the room gets in 2198: EmojiItem JSON {type, emoId,
     * content (the emoji's name), chatframeid, fidx, fname, flevel, fgrade, fhead}.
     */
    private void emoji(SocketClient client, Packet p) {
        p.readLong();
        int type = p.readInt();
        int emoId = p.readInt();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Account from = server.accounts().get(client.idx);
        Gifts.Emoji emoji = server.gifts().emoji(type, emoId);
        if (room == null || from == null || room.isMuted(from) || emoji == null || server.gifts().isLocked(from, emoji)) {
            return;
        }
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("emoId", emoId);
        e.addProperty("content", emoji.name);
        e.addProperty("chatframeid", 0);
        e.addProperty("fidx", from.idx);
        e.addProperty("fname", from.nickname);
        e.addProperty("flevel", from.level);
        e.addProperty("fgrade", from.grade);
        e.addProperty("fhead", from.avatar);
        RoomActions.toRoom(room, 2198, new PacketWriter().putText(e.toString()));
    }

    /**
     * On entry: a newcomer with a mount in use shows it to the room, in 2125 (MountInfo: int64 idx | int32 car id |
     * mount name, 64 | int32 avatar frame); the newcomer gets the anchor's showroom progress, in 2217 (JSON {"arr":
     * [{giftId, curNum, maxNum}]}), when the showroom has gifts, and the free gifts it has, in 2543.
     */
    private void entered(LiveRooms.Room room, Account user, SocketClient client) {
        Backpack.Item mount = server.backpack().mountOf(user);
        if (mount != null) {
            RoomActions.toRoom(room, 2125, new PacketWriter().putLong(user.idx).putInt(mount.configId)
                    .putString(mount.name, 64).putInt(user.headFrameId));
        }
        Gifts gifts = server.gifts();
        if (gifts.hasFreeGifts(user)) client.send(SocketHub.KIND_ROOM, 2543, gifts.freeCounts(user));
        if (gifts.showroom().isEmpty()) return;
        JsonArray arr = new JsonArray();
        for (Map.Entry<Integer, int[]> e : gifts.showroom().entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("giftId", e.getKey());
            g.addProperty("curNum", gifts.receivedOf(room.anchor.idx, e.getKey())[0]);
            g.addProperty("maxNum", e.getValue()[1]);
            arr.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("arr", arr);
        client.send(SocketHub.KIND_ROOM, 2217, new PacketWriter().putText(o.toString()));
    }

    private void refuse(SocketClient client, String text) {
        client.send(SocketHub.KIND_ROOM, 2058, RoomSocket.notice(RoomSocket.NOTICE, text));
    }

    /**
     * A GiftRecord JSON: fromUser {idx, name, level, grade, photo}, toUser {idx, name, photo}, gift {id, num, pic,
     * name}, type (2 and 4 big), contributeValue (the sender's coins to the anchor this broadcast).
     */
    private static JsonObject record(Account from, Account to, JsonObject gift, int type, LiveRooms.Room room) {
        JsonObject toUser = new JsonObject();
        toUser.addProperty("idx", to.idx);
        toUser.addProperty("name", to.nickname);
        toUser.addProperty("photo", to.avatar);
        JsonObject r = new JsonObject();
        r.add("fromUser", RoomActions.user(from));
        r.add("toUser", toUser);
        r.add("gift", gift);
        r.addProperty("type", type);
        r.addProperty("contributeValue", room.contribution(from));
        return r;
    }

    private static JsonObject giftJson(int id, int count, String pic, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("num", count);
        g.addProperty("pic", pic);
        g.addProperty("name", name);
        return g;
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): the socket commands of taking
// part in a live room: the paid messages (barrage 2012, broadcast 2069, wormhole 2074, with
// their prices and free counts pushed as 1046 on entry and after each one), hearts 2023 and the like after a share
// 2070, follow 2082, the owner's and admins' management (admin 2127 / 2077, kick 2020, mute 2071, blacklist 2126),
// reports 1035, the 1:1 voice chat (2201, 2203, 2207), the mic seats' big screen and switches (12013, 12010, 12011)
// and grabbing red packets (2191, results 2193). Wire layouts are the app's: SocketManager's senders, and the records
// its dispatch reads (GiftMessage, PriceConfig, TransferRecord, UserGradeInfo, KickOutEvent, TransferResult,
// UserState, UserProfile4/6, UserSummary3, UserStatus, MvMediaStatus, RedPacketRankList).
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class RoomActions {

    /** GiftMessage.msgtype of the paid messages: a barrage in the room, a broadcast and a wormhole to every room. */
    static final int BARRAGE_MESSAGE = 0;
    static final int BROADCAST_MESSAGE = 1;
    static final int WORMHOLE_MESSAGE = 3;
    /** UserState.type of the anchor's voice chat invitation (in 2201). */
    static final int VOICE_INVITE = 0;
    /** out 2201 kinds: a viewer asks the anchor, the anchor invites a viewer, the anchor takes an applicant. */
    static final int VOICE_APPLY = 0;
    static final int VOICE_INVITE_VIEWER = 1;
    static final int VOICE_ACCEPT = 2;
    /** TransferResult.status of a report that put the user on the reporter's blacklist. */
    static final int REPORTED = 1;
    static final int REPORT_FAILED = -1;
    /** RedPacketRankList.type: the own coins, or the list of who got what. */
    static final int OWN_SHARE = 0;
    static final int SHARE_LIST = 1;

    private static final String[] MESSAGE_NAMES = {"a barrage", "a broadcast", "a wormhole message"};

    private final LocalServer server;
    private final RoomSocket roomSocket;
    private final FansApi fans;

    RoomActions(LocalServer server, RoomSocket roomSocket, FansApi fans) {
        this.server = server;
        this.roomSocket = roomSocket;
        this.fans = fans;
        SocketHub hub = server.sockets();
        hub.on(2012, this::barrage);
        hub.on(2069, (client, p) -> toAllRooms(client, Gifts.BROADCAST, BROADCAST_MESSAGE, p.readText()));
        hub.on(2074, (client, p) -> toAllRooms(client, Gifts.WORMHOLE, WORMHOLE_MESSAGE, p.readText()));
        hub.on(2023, this::hearts);
        hub.on(2070, this::like);
        hub.on(2082, this::follow);
        hub.on(2127, this::setAdmin);
        hub.on(2077, this::removeAdmin);
        hub.on(2020, this::kick);
        hub.on(2071, this::mute);
        hub.on(2126, this::blacklist);
        hub.on(1035, this::report);
        hub.on(2201, this::voice);
        hub.on(2203, this::voiceAnswer);
        hub.on(2207, this::endVoice);
        hub.on(12013, this::bigScreen);
        hub.on(12010, (client, p) -> seatSwitch(client, p, 12010));
        hub.on(12011, (client, p) -> seatSwitch(client, p, 12011));
        hub.on(2191, this::grab);
        hub.on(2193, this::redPacketResults);
        server.rooms().onEnter((room, user, client) ->
                client.send(SocketHub.KIND_DATA, 1046, prices(server.gifts(), user)));
    }

    /**
     * out 2012 (SocketManager.sendPrivateText, the input's barrage tab): int64 sender | int64 @-mentioned user (0:
     * none) | UTF-8 text. Paid (or a free one used) and shown to everyone in the room: in 2012, GiftMessage JSON with
     * msgtype 0.
     */
    private void barrage(SocketClient client, Packet p) {
        p.readLong();
        long to = p.readLong();
        String text = p.readText();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Account from = server.accounts().get(client.idx);
        if (room == null || from == null || text.trim().isEmpty() || muted(client, room, from)) return;
        if (!pay(client, from, Gifts.BARRAGE)) return;
        room.chat.add(new LiveRooms.ChatLine(2012, from.idx, to, text));
        PacketWriter w = new PacketWriter().putText(message(from, room, BARRAGE_MESSAGE, to, text).toString());
        toRoom(room, 2012, w);
    }

    /**
     * out 2069 (sendReport, the broadcast tab) and out 2074 (sendText, the wormhole tab): UTF-8 text. Paid (or a free
     * one used) and sent to every signed-in user as in 2069, GiftMessage JSON with msgtype 1 or 3 and the sender's
     * room (its own room shows it in the chat too).
     */
    private void toAllRooms(SocketClient client, int kind, int msgtype, String text) {
        LiveRooms.Room room = server.rooms().roomIn(client);
        Account from = server.accounts().get(client.idx);
        if (room == null || from == null || text.trim().isEmpty() || muted(client, room, from)) return;
        if (!pay(client, from, kind)) return;
        sendToAllRooms(from, room, msgtype, text);
    }

    /** The broadcast or wormhole message itself (also sent for a card from the backpack, GiftSocket 2136). */
    void sendToAllRooms(Account from, LiveRooms.Room room, int msgtype, String text) {
        room.chat.add(new LiveRooms.ChatLine(msgtype == WORMHOLE_MESSAGE ? 2074 : 2069, from.idx, 0, text));
        server.sockets().broadcast(SocketHub.KIND_ROOM, 2069,
                new PacketWriter().putText(message(from, room, msgtype, 0, text).toString()));
    }

    /**
     * Takes a free message of the kind, or its price (the app configuration) from the sender's coins, who gets the
     * wallet (1007) and the new free counts (1046). Refused with a 2058 notice when the kind has no price or the
     * coins are short.
     */
    private boolean pay(SocketClient client, Account from, int kind) {
        Gifts gifts = server.gifts();
        if (!gifts.useFreeMessage(from, kind)) {
            int price = gifts.messagePrice(kind);
            if (price < 0) {
                client.send(SocketHub.KIND_ROOM, 2058, RoomSocket.notice(RoomSocket.NOTICE,
                        "Sending " + MESSAGE_NAMES[kind] + " is not offered"));
                return false;
            }
            if (from.coins < price) {
                client.send(SocketHub.KIND_ROOM, 2058, RoomSocket.notice(RoomSocket.NOTICE, "Not enough coins: "
                        + MESSAGE_NAMES[kind] + " costs " + price + ", you have " + from.coins));
                return false;
            }
            from.coins -= price;
            server.sockets().send(from.idx, SocketHub.KIND_DATA, 1007, RoomSocket.wallet(from));
        }
        server.sockets().send(from.idx, SocketHub.KIND_DATA, 1046, prices(gifts, from));
        return true;
    }

    /** Refuses a muted sender with a 2058 notice. */
    private boolean muted(SocketClient client, LiveRooms.Room room, Account from) {
        if (!room.isMuted(from)) return false;
        client.send(SocketHub.KIND_ROOM, 2058, RoomSocket.notice(RoomSocket.NOTICE, "You are muted in this room"));
        return true;
    }

    /**
     * out 2023 (sendUserState, the hearts a viewer tapped): int64 sender | int64 anchor | int32 taps. The room's likes
     * grow; everyone in the room gets in 2023 (TransferRecord: int64 sender | int64 anchor | int32 taps), which the
     * sender's app skips, the others' float the hearts.
     */
    private void hearts(SocketClient client, Packet p) {
        p.readLong();
        long anchor = p.readLong();
        int taps = p.readInt();
        LiveRooms.Room room = server.rooms().roomIn(client);
        if (room == null || room.anchor.idx != anchor || taps <= 0) return;
        room.likes += taps;
        toRoom(room, 2023, new PacketWriter().putLong(client.idx).putLong(anchor).putInt(taps));
    }

    /**
     * out 2070 (sendLike, sent after a successful share): int64 anchor | int64 sender. A like of the room: everyone in
     * it gets in 2075 (int64 sender | int64 anchor | int32 1), the chat's "liked" line.
     */
    private void like(SocketClient client, Packet p) {
        long anchor = p.readLong();
        LiveRooms.Room room = server.rooms().roomIn(client);
        if (room == null || room.anchor.idx != anchor) return;
        room.likes++;
        toRoom(room, 2075, new PacketWriter().putLong(client.idx).putLong(anchor).putInt(1));
    }

    /** out 2082 (sendFollow, a follow asked for with the room change): int64 follower | int64 followed. */
    private void follow(SocketClient client, Packet p) {
        p.readLong();
        Account me = server.accounts().get(client.idx);
        Account other = server.accounts().get(p.readLong());
        if (me == null || other == null || me == other) return;
        fans.follow(me, other, true);
    }

    /**
     * A new follow made by someone in a live room: everyone in that room gets in 2183 (UserGradeInfo: int64 followed |
     * int64 follower | int32 follower's grade | follower's nickname, 64), the chat's "followed" line.
     */
    static void tellFollow(LocalServer server, Account follower, Account followed) {
        LiveRooms.Room room = server.rooms().roomWith(follower);
        if (room == null) return;
        toRoom(room, 2183, new PacketWriter().putLong(followed.idx).putLong(follower.idx).putInt(follower.grade)
                .putString(follower.nickname, 64));
    }

    /**
     * out 2127 (sendSetAdmin / LiveRoomVM.closeRoom): int64 user. The owner of the room makes a user in it an admin:
     * the room and the user get in 2127 (int64 user; the user's app sets led 90).
     */
    private void setAdmin(SocketClient client, Packet p) {
        LiveRooms.Room room = ownRoom(client);
        Account user = server.accounts().get(p.readLong());
        if (room == null || user == null || user == room.anchor) return;
        server.rooms().addAdmin(room.roomId, user);
        toRoomAndUser(room, user, 2127, new PacketWriter().putLong(user.idx));
    }

    /** out 2077 (sendCancelAdmin / sendLed): int64 owner | int64 user. The room and the user get in 2077 (the same). */
    private void removeAdmin(SocketClient client, Packet p) {
        p.readLong();
        LiveRooms.Room room = ownRoom(client);
        Account user = server.accounts().get(p.readLong());
        if (room == null || user == null) return;
        server.rooms().removeAdmin(room.roomId, user.idx);
        toRoomAndUser(room, user, 2077, new PacketWriter().putLong(client.idx).putLong(user.idx));
    }

    /**
     * out 2020 (sendAdmin, the member dialog's kick): int64 sender | int64 user | int32 minutes (0, 5, 30). The owner
     * or an admin kicks a user (not the owner, and an admin no other admin) out of the room for that long: everyone in
     * it gets in 2020 (KickOutEvent: int64 sender | int64 user | int32 minutes), the user leaves, and may not enter
     * again until the time is up. 0 minutes lets a kicked-out user back in.
     */
    private void kick(SocketClient client, Packet p) {
        p.readLong();
        long idx = p.readLong();
        int minutes = p.readInt();
        LiveRooms.Room room = managedRoom(client, idx);
        if (room == null) return;
        server.rooms().kickOut(room.roomId, idx, minutes);
        if (minutes <= 0) return;
        toRoom(room, 2020, new PacketWriter().putLong(client.idx).putLong(idx).putInt(minutes));
        LiveRooms.Member member = room.members.get(idx);
        if (member != null) roomSocket.leave(member.client);
    }

    /**
     * out 2071 (sendRank, the member dialog's mute): int64 sender | int64 user | int32 minutes (0 lifts it). The owner
     * or an admin mutes a user in the room: chat and paid messages are refused until then. The room gets in 2071 (the
     * same record) and the user a 2058 notice.
     */
    private void mute(SocketClient client, Packet p) {
        p.readLong();
        long idx = p.readLong();
        int minutes = p.readInt();
        LiveRooms.Room room = managedRoom(client, idx);
        if (room == null) return;
        if (minutes <= 0) {
            room.mutedUntil.remove(idx);
        } else {
            room.mutedUntil.put(idx, System.currentTimeMillis() + minutes * 60_000L);
        }
        toRoom(room, 2071, new PacketWriter().putLong(client.idx).putLong(idx).putInt(minutes));
        server.sockets().send(idx, SocketHub.KIND_ROOM, 2058, RoomSocket.notice(RoomSocket.NOTICE, minutes <= 0
                ? "You may chat again" : "You are muted in this room for " + minutes + " minutes"));
    }

    /**
     * out 2126 (sendFollowState(id, true), the member dialog's blacklist for the owner and admins): int64 user. Puts
     * the user on the room's blacklist; the sender gets in 2126 (int64 user).
     */
    private void blacklist(SocketClient client, Packet p) {
        long idx = p.readLong();
        LiveRooms.Room room = managedRoom(client, idx);
        Account user = server.accounts().get(idx);
        if (room == null || user == null) return;
        server.rooms().blacklist(room.anchor, user);
        client.send(SocketHub.KIND_ROOM, 2126, new PacketWriter().putLong(idx));
    }

    /**
     * out 1035 (sendFollowState(id, false): the report page, and the member dialog's blacklist): int64 sender | int64
     * user | 8 zero bytes. The report is recorded and the user put on the sender's room blacklist; the sender gets in
     * 1035 (TransferResult: int64 sender | int64 user | int32 server id | int32 status, 1 done, -1 refused).
     */
    private void report(SocketClient client, Packet p) {
        p.readLong();
        long idx = p.readLong();
        Account me = server.accounts().get(client.idx);
        Account user = server.accounts().get(idx);
        int status = REPORT_FAILED;
        if (me != null && user != null && me != user) {
            server.rooms().report(me, user);
            server.rooms().blacklist(me, user);
            status = REPORTED;
        }
        client.send(SocketHub.KIND_DATA, 1035, new PacketWriter().putLong(client.idx).putLong(idx)
                .putInt(LiveRooms.SERVER_ID).putInt(status));
    }

    /**
     * out 2201 (sendMute / sendRole(id, 2, v)): int64 user | int32 kind | int32 value. Kind 0: a viewer asks the
     * anchor (user) for the 1:1 voice chat; the anchor gets in 2204 (UserProfile4: int64 viewer | nickname 64 |
     * avatar 256). Kind 1: the anchor invites a viewer, who gets in 2201 (UserState: int64 viewer | int32 0 | int32 1).
     * Kind 2 with value 1: the anchor takes an applicant into the voice chat.
     */
    private void voice(SocketClient client, Packet p) {
        long idx = p.readLong();
        int kind = p.readInt();
        int value = p.readInt();
        LiveRooms.Room room = server.rooms().roomIn(client);
        if (room == null || room.voice != 0) return;
        boolean owner = room.anchor.idx == client.idx;
        if (kind == VOICE_APPLY && !owner && idx == room.anchor.idx) {
            Account me = server.accounts().get(client.idx);
            if (me == null || !room.voiceApplicants.add(me.idx)) return;
            server.sockets().send(room.anchor.idx, SocketHub.KIND_ROOM, 2204, new PacketWriter().putLong(me.idx)
                    .putString(me.nickname, 64).putString(me.avatar, 256));
        } else if (kind == VOICE_INVITE_VIEWER && owner && room.members.containsKey(idx) && idx != client.idx) {
            room.voiceInvited.add(idx);
            room.members.get(idx).client.send(SocketHub.KIND_ROOM, 2201,
                    new PacketWriter().putLong(idx).putInt(VOICE_INVITE).putInt(1));
        } else if (kind == VOICE_ACCEPT && value == 1 && owner && room.voiceApplicants.contains(idx)) {
            startVoice(room, idx);
        }
    }

    /**
     * out 2203 (sendRole(anchor, 1, answer), the invited viewer's answer: 1 yes, 0 no, -1 timed out): int64 anchor |
     * int32 1 | int32 answer. Yes starts the voice chat; otherwise the anchor gets in 2203 (UserSummary3: int64
     * viewer | nickname 64 | avatar 256).
     */
    private void voiceAnswer(SocketClient client, Packet p) {
        p.readLong();
        p.readInt();
        int answer = p.readInt();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Account me = server.accounts().get(client.idx);
        if (room == null || me == null || !room.voiceInvited.remove(me.idx)) return;
        if (answer == 1 && room.voice == 0) {
            startVoice(room, me.idx);
        } else {
            server.sockets().send(room.anchor.idx, SocketHub.KIND_ROOM, 2203, new PacketWriter().putLong(me.idx)
                    .putString(me.nickname, 64).putString(me.avatar, 256));
        }
    }

    /** Everyone in the room gets in 2206 (UserProfile6: int64 viewer | nickname 64 | avatar 256 | int32 frame). */
    private void startVoice(LiveRooms.Room room, long idx) {
        Account a = server.accounts().get(idx);
        if (a == null || !room.members.containsKey(idx)) return;
        room.voice = idx;
        room.voiceApplicants.clear();
        room.voiceInvited.clear();
        toRoom(room, 2206, new PacketWriter().putLong(a.idx).putString(a.nickname, 64).putString(a.avatar, 256)
                .putInt(a.headFrameId));
    }

    /**
     * out 2207 (sendKick, by the anchor or the viewer in the voice chat): int64 viewer. Ends the voice chat; everyone
     * in the room gets in 2207 (int64 viewer).
     */
    private void endVoice(SocketClient client, Packet p) {
        long idx = p.readLong();
        LiveRooms.Room room = server.rooms().roomIn(client);
        if (room == null || room.voice == 0 || room.voice != idx
                || (client.idx != idx && client.idx != room.anchor.idx)) return;
        room.voice = 0;
        toRoom(room, 2207, new PacketWriter().putLong(idx));
    }

    /**
     * out 12013 (sendBan, the user card's big screen): int64 sender | int32 seat | int32 state (1 on the big screen,
     * 0 back in the grid). The owner or an admin sets it; everyone in the room gets in 12013 (UserStatus: the same).
     */
    private void bigScreen(SocketClient client, Packet p) {
        p.readLong();
        int seat = p.readInt();
        int state = p.readInt();
        LiveRooms.Room room = server.rooms().roomIn(client);
        if (room == null || !canManage(room, client.idx)) return;
        room.majorSeat = state == 1 ? seat : -1;
        toRoom(room, 12013, new PacketWriter().putLong(client.idx).putInt(seat).putInt(state));
    }

    /**
     * out 12010 (sendPin, a seat's audio) and 12011 (sendUnpin, its video): int32 seat | int32 switch (0 off). The
     * switch is kept and everyone in the room gets the same command back (MvMediaStatus).
     */
    private void seatSwitch(SocketClient client, Packet p, int command) {
        int seat = p.readInt();
        int value = p.readInt();
        LiveRooms.Room room = server.rooms().roomIn(client);
        if (room == null) return;
        (command == 12010 ? room.seatAudio : room.seatVideo).put(seat, value);
        toRoom(room, command, new PacketWriter().putInt(seat).putInt(value));
    }

    /**
     * out 2191 (sendRoomLevel, a red packet opened in the rain): int64 sender | 4 zero bytes | int32 red packet id |
     * 4 zero bytes. The sender gets in 2191: int64 sender | int32 coins grabbed (0: none) | int32 red packet id |
     * int32 shares left; coins grabbed go to the wallet (1007).
     */
    private void grab(SocketClient client, Packet p) {
        p.readLong();
        p.readInt();
        int id = p.readInt();
        RedPackets.RedPacket packet = server.redPackets().get(id);
        Account me = server.accounts().get(client.idx);
        if (packet == null || me == null || server.rooms().roomIn(client) != packet.room) return;
        int coins = server.redPackets().grab(packet, me);
        client.send(SocketHub.KIND_ROOM, 2191, new PacketWriter().putLong(me.idx).putInt(coins).putInt(id)
                .putInt(packet.shares - packet.grabs.size()));
        if (coins > 0) server.sockets().send(me.idx, SocketHub.KIND_DATA, 1007, RoomSocket.wallet(me));
    }

    /**
     * out 2193 (notifyRedPacketEnd, after the rain): int32 red packet id | 12 zero bytes. The sender gets in 2193
     * (RedPacketRankList): int32 id | int32 type | int32 own coins | int32 count | per share: int64 idx | nickname 64 |
     * avatar 200 | int32 coins | int32 1 for the largest share. Type 0 (own coins) for whoever got a share, type 1
     * (who got what) for the others.
     */
    private void redPacketResults(SocketClient client, Packet p) {
        int id = p.readInt();
        RedPackets.RedPacket packet = server.redPackets().get(id);
        if (packet == null) return;
        RedPackets.Grab own = packet.grabs.get(client.idx);
        List<RedPackets.Grab> grabs = packet.grabs();
        int largest = 0;
        for (RedPackets.Grab g : grabs) largest = Math.max(largest, g.coins);
        PacketWriter w = new PacketWriter().putInt(id).putInt(own != null ? OWN_SHARE : SHARE_LIST)
                .putInt(own != null ? own.coins : 0).putInt(grabs.size());
        for (RedPackets.Grab g : grabs) {
            Account a = server.accounts().get(g.idx);
            w.putLong(g.idx).putString(a == null ? "" : a.nickname, 64).putString(a == null ? "" : a.avatar, 200)
                    .putInt(g.coins).putInt(g.coins == largest ? 1 : 0);
        }
        client.send(SocketHub.KIND_ROOM, 2193, w);
    }

    /** The room the connection is in when it is that room's owner, or null. */
    private LiveRooms.Room ownRoom(SocketClient client) {
        LiveRooms.Room room = server.rooms().roomIn(client);
        return room != null && room.anchor.idx == client.idx ? room : null;
    }

    /**
     * The room the connection is in when it may manage {@code idx} there: the owner anyone but itself, an admin anyone
     * but the owner and the other admins; otherwise null.
     */
    private LiveRooms.Room managedRoom(SocketClient client, long idx) {
        LiveRooms.Room room = server.rooms().roomIn(client);
        if (room == null || idx == client.idx || idx == room.anchor.idx) return null;
        if (room.anchor.idx == client.idx) return room;
        LiveRooms rooms = server.rooms();
        return rooms.isAdmin(room.roomId, client.idx) && !rooms.isAdmin(room.roomId, idx) ? room : null;
    }

    private boolean canManage(LiveRooms.Room room, long idx) {
        return room.anchor.idx == idx || server.rooms().isAdmin(room.roomId, idx);
    }

    static void toRoom(LiveRooms.Room room, int command, PacketWriter w) {
        for (LiveRooms.Member m : room.members.values()) m.client.send(SocketHub.KIND_ROOM, command, w);
    }

    private void toRoomAndUser(LiveRooms.Room room, Account user, int command, PacketWriter w) {
        Set<SocketClient> told = new LinkedHashSet<>(server.sockets().clients(user.idx));
        for (LiveRooms.Member m : room.members.values()) told.add(m.client);
        for (SocketClient c : told) c.send(SocketHub.KIND_ROOM, command, w);
    }

    /**
     * in 1046 (PriceConfig): int32 barrage price | int32 free barrages | int32 broadcast price | int32 free
     * broadcasts | int32 wormhole price | int32 free wormhole messages (a kind without a price: 0).
     */
    static PacketWriter prices(Gifts gifts, Account a) {
        PacketWriter w = new PacketWriter();
        for (int kind : new int[]{Gifts.BARRAGE, Gifts.BROADCAST, Gifts.WORMHOLE}) {
            w.putInt(Math.max(gifts.messagePrice(kind), 0)).putInt(gifts.freeMessages(a, kind));
        }
        return w;
    }

    /**
     * A GiftMessage JSON: msgtype, fromUser {idx, name, level, grade, photo, headid, sex}, roomid / serverid (the
     * sender's room), anchorid, toidx / toName (the @-mentioned user), content.
     */
    JsonObject message(Account from, LiveRooms.Room room, int msgtype, long to, String text) {
        Account toUser = to == 0 ? null : server.accounts().get(to);
        JsonObject m = new JsonObject();
        m.addProperty("msgtype", msgtype);
        m.add("fromUser", user(from));
        m.addProperty("roomid", room.roomId);
        m.addProperty("serverid", LiveRooms.SERVER_ID);
        m.addProperty("anchorid", room.anchor.idx);
        m.addProperty("toidx", to);
        m.addProperty("toName", toUser == null ? "" : toUser.nickname);
        m.addProperty("content", text);
        return m;
    }

    /** A user as GiftMessage's and GiftRecord's fromUser: idx, name, level, grade, photo, headid, sex. */
    static JsonObject user(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("idx", a.idx);
        u.addProperty("name", a.nickname);
        u.addProperty("level", a.level);
        u.addProperty("grade", a.grade);
        u.addProperty("photo", a.avatar);
        u.addProperty("headid", a.headFrameId);
        u.addProperty("sex", a.sex);
        return u;
    }
}

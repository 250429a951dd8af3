// Part of the local stand-in for the app's backend (the real server is not available): the live room commands of the
// socket: join/enter 2000 (with the room password and the ticket mode), leave 2014, quit 2085,
// chat 2013, the viewer's watch notice 2052, the anchor's end of broadcast 2024 and the room password 2123/1038.
// A connection is in one room at a time and leaves it when it ends; who is in which room is kept in LiveRooms, which
// also bars blacklisted and kicked-out viewers and tells RoomActions / GiftSocket of each entry (their pushes follow
// the user list). Wire layouts are the app's: SocketManager's senders, and the records its dispatch reads
// (TicketRoomInfo, LiveRoomInfo, PlayInfo, LiveStatistics, LoginRoomPassword, UserWallet, AnchorSwitch, UserIdxPair,
// ChatMessage).
package server;

import com.google.gson.JsonObject;

import java.util.Map;

final class RoomSocket {

    /** TicketRoomInfo codes (in 2001, the app's bus 20003). */
    static final int ENTERED = 1;
    static final int REFUSED = 4;
    static final int PASSWORD_NEEDED = 6;
    static final int WRONG_PASSWORD = 7;
    static final int TICKET_NEEDED = 8;
    static final int CLOSED = 10;
    /** Ticket modes of out 2000 (BuyTicketFragment's sendMode): pay in coins, or use a free ticket. */
    static final int PAY_COINS = 1;
    static final int FREE_TICKET = 2;
    /** The 2058 notice code the room shows to viewers as a toast. */
    static final int VIEWER_NOTICE = 1;
    /** A 2058 notice code the room shows to anyone as a toast (RoomActivity's default branch). */
    static final int NOTICE = 2;
    /** LiveRoomInfo.led of the room's owner and of its admins. */
    static final int LED_OWNER = 120;
    static final int LED_ADMIN = 90;

    private final LocalServer server;

    RoomSocket(LocalServer server) {
        this.server = server;
        SocketHub hub = server.sockets();
        hub.on(2000, this::join);
        hub.on(2014, (client, packet) -> leave(client));
        hub.on(2085, this::quit);
        hub.on(2013, this::chat);
        hub.on(2052, this::watch);
        hub.on(2024, this::endBroadcast);
        hub.on(2123, this::password);
        hub.on(1038, this::password);
        hub.onDisconnect(this::leave);
    }

    /**
     * out 2000, 272 bytes: int64 roomId | int32 serverId | int32 rejoin (1 after a socket re-login) | int32 room
     * password | int32 ticket mode (0, 1 coins, 2 free ticket; the anchor's join of its own room: the ticket price) |
     * 248 zero bytes. The anchor's join of its own room while off air opens it, a join of a multi-person room opens
     * that (HostSocket.open). Answered with 2001 (TicketRoomInfo):
     * 10 not on air, 4 barred (blacklisted or kicked out), 6 password needed, 7 wrong password (the open password
     * prompt shows its error), 8 ticket needed, or
     * 1 entered followed by the user list.
     */
    private void join(SocketClient client, Packet p) {
        long roomId = p.readLong();
        p.readInt();
        p.readInt();
        int password = p.readInt();
        int mode = p.readInt();
        Account user = server.accounts().get(client.idx);
        if (user == null) return;
        LiveRooms rooms = server.rooms();
        LiveRooms.Room room = rooms.byRoomId(roomId);
        if (room == null) room = server.hostSocket().open(user, roomId, mode);
        if (rooms.roomIn(client) != room) leave(client);
        if (room == null) {
            client.send(SocketHub.KIND_ROOM, 2001, ticketInfo(CLOSED, null, user));
            return;
        }
        boolean inside = room.anchor.idx == user.idx || room.members.containsKey(user.idx);
        if (!inside) {
            if (rooms.isBarred(room, user)) {
                client.send(SocketHub.KIND_ROOM, 2001, ticketInfo(REFUSED, room, user));
                return;
            }
            int roomPassword = room.anchor.roomPassword;
            if (roomPassword > 0 && password != roomPassword) {
                client.send(SocketHub.KIND_ROOM, 2001, ticketInfo(password == 0 ? PASSWORD_NEEDED : WRONG_PASSWORD, room, user));
                return;
            }
            if (room.ticketPrice > 0 && !room.ticketHolders.contains(user.idx) && !takeTicket(client, user, room, mode)) {
                return;
            }
        }
        enter(client, user, room);
    }

    /**
     * A viewer's ticket for this broadcast: mode 1 moves the price from the viewer's coins to the anchor's income
     * (both get their wallet, 1007), mode 2 uses a free ticket; too few coins or free tickets are refused with a
     * 2058 notice, and without a mode the viewer is asked to buy one (2001 code 8).
     */
    private boolean takeTicket(SocketClient client, Account user, LiveRooms.Room room, int mode) {
        int price = room.ticketPrice;
        if (mode == PAY_COINS) {
            if (user.coins < price) {
                client.send(SocketHub.KIND_ROOM, 2058, notice(VIEWER_NOTICE,
                        "Not enough coins: the ticket costs " + price + ", you have " + user.coins));
                return false;
            }
            user.coins -= price;
            room.anchor.income += price;
            room.ticketIncome += price;
            server.sockets().send(user.idx, SocketHub.KIND_DATA, 1007, wallet(user));
            server.sockets().send(room.anchor.idx, SocketHub.KIND_DATA, 1007, wallet(room.anchor));
        } else if (mode == FREE_TICKET) {
            if (user.freeTickets <= 0) {
                client.send(SocketHub.KIND_ROOM, 2058, notice(VIEWER_NOTICE, "You have no free tickets left"));
                return false;
            }
            user.freeTickets--;
        } else {
            client.send(SocketHub.KIND_ROOM, 2001, ticketInfo(TICKET_NEEDED, room, user));
            return false;
        }
        room.ticketHolders.add(user.idx);
        return true;
    }

    /**
     * Puts the connection in the room: it gets 2001 code 1, the user list 2003 and the anchor's stream 2015; the
     * others get the newcomer (2004), and everyone the viewer count (2051); then LiveRooms' enter listeners run.
     */
    private void enter(SocketClient client, Account user, LiveRooms.Room room) {
        boolean newcomer = !room.members.containsKey(user.idx);
        room.members.put(user.idx, new LiveRooms.Member(user, client));
        if (newcomer && user.idx != room.anchor.idx) {
            room.viewers++;
            room.visitors.add(user.idx);
        }
        client.send(SocketHub.KIND_ROOM, 2001, ticketInfo(ENTERED, room, user));
        client.send(SocketHub.KIND_ROOM, 2003, userList(room));
        client.send(SocketHub.KIND_ROOM, 2015, playInfo(room));
        if (newcomer) {
            PacketWriter record = roomUser(new PacketWriter(), user, room);
            for (LiveRooms.Member m : room.members.values()) {
                if (m.client != client) m.client.send(SocketHub.KIND_ROOM, 2004, record);
            }
        }
        tellViewerCount(room);
        server.rooms().entered(room, user, client);
    }

    /**
     * out 2014, 4 bytes: int32 1. Takes the connection out of its room (also when the connection ends); the others
     * get 2014 (int64 idx of who left) and the viewer count, and the end of a 1:1 voice chat the viewer was in
     * (2207, int64 idx). The anchor stays listed while on air.
     */
    void leave(SocketClient client) {
        LiveRooms.Room room = server.rooms().roomIn(client);
        if (room == null) return;
        long idx = 0;
        for (Map.Entry<Long, LiveRooms.Member> e : room.members.entrySet()) {
            if (e.getValue().client == client) idx = e.getKey();
        }
        room.members.remove(idx);
        if (idx == room.anchor.idx) return;
        room.viewers = Math.max(0, room.viewers - 1);
        PacketWriter gone = new PacketWriter().putLong(idx);
        for (LiveRooms.Member m : room.members.values()) m.client.send(SocketHub.KIND_ROOM, 2014, gone);
        tellViewerCount(room);
        room.voiceApplicants.remove(idx);
        room.voiceInvited.remove(idx);
        if (room.voice == idx) {
            room.voice = 0;
            for (LiveRooms.Member m : room.members.values()) m.client.send(SocketHub.KIND_ROOM, 2207, gone);
        }
    }

    /**
     * out 2085, 28 bytes: int64 sender | int64 anchor | int64 anchor | 4 zero bytes: leaves that anchor's room; from
     * the anchor itself it ends the broadcast (see LiveRooms.close).
     */
    private void quit(SocketClient client, Packet p) {
        p.readLong();
        LiveRooms.Room room = server.rooms().roomOf(p.readLong());
        if (room != null && room.anchor.idx == client.idx) server.rooms().close(room.anchor, client.idx);
        else if (room != null && server.rooms().roomIn(client) == room) leave(client);
    }

    /**
     * out 2013: int64 sender | int64 @-mentioned user (0: none) | int32 0 | int64 anchor watched | int32 0 | UTF-8
     * text. Everyone in the sender's room gets 2013 with the ChatMessage JSON: type 0, fidx, fname, flevel, fgrade,
     * fhead, fromGuard, tidx (the mentioned user, whose "@nickname," is in the text), content, chatframeid. A muted
     * sender (RoomActions, 2071) gets a 2058 notice instead.
     */
    private void chat(SocketClient client, Packet p) {
        p.readLong();
        long to = p.readLong();
        p.readInt();
        p.readLong();
        p.readInt();
        String text = p.readText();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Account from = server.accounts().get(client.idx);
        if (room == null || from == null || text.trim().isEmpty()) return;
        if (room.isMuted(from)) {
            client.send(SocketHub.KIND_ROOM, 2058, notice(NOTICE, "You are muted in this room"));
            return;
        }
        room.chat.add(new LiveRooms.ChatLine(2013, from.idx, to, text));
        JsonObject m = new JsonObject();
        m.addProperty("type", 0);
        m.addProperty("fidx", from.idx);
        m.addProperty("fname", from.nickname);
        m.addProperty("flevel", from.level);
        m.addProperty("fgrade", from.grade);
        m.addProperty("fhead", from.avatar);
        m.addProperty("fromGuard", server.gifts().isGuard(from, room.anchor) ? 1 : 0);
        m.addProperty("tidx", to);
        m.addProperty("content", text);
        m.addProperty("chatframeid", 0);
        PacketWriter message = new PacketWriter().putText(m.toString());
        for (LiveRooms.Member member : room.members.values()) member.client.send(SocketHub.KIND_ROOM, 2013, message);
    }

    /**
     * out 2052, 32 bytes, sent once entered (SocketManager.sendGift(-1, anchor, self)): int64 anchor | int64 previous
     * anchor (-1) | int64 anchor watched | int64 viewer. The viewer gets it back as in 2052 (AnchorSwitch: the room
     * resumes its player), and everyone in the room 2130 (UserIdxPair: viewer, anchor; the "entered" line).
     */
    private void watch(SocketClient client, Packet p) {
        long first = p.readLong();
        long previous = p.readLong();
        long anchor = p.readLong();
        LiveRooms.Room room = server.rooms().roomIn(client);
        if (room == null || room.anchor.idx != anchor) return;
        client.send(SocketHub.KIND_ROOM, 2052,
                new PacketWriter().putLong(first).putLong(previous).putLong(anchor).putLong(client.idx));
        PacketWriter entered = new PacketWriter().putLong(client.idx).putLong(anchor);
        for (LiveRooms.Member m : room.members.values()) m.client.send(SocketHub.KIND_ROOM, 2130, entered);
    }

    /**
     * out 2024, 64 bytes (SocketManager.sendManage; sendQuit() ends the own broadcast): int64 sender | int64 anchor |
     * 4 zero bytes | int32 action (0) | 40 zero bytes. The sender's own room closes; see LiveRooms.close.
     */
    private void endBroadcast(SocketClient client, Packet p) {
        p.readLong();
        long anchorIdx = p.readLong();
        p.skip(4);
        int action = p.readInt();
        Account anchor = server.accounts().get(anchorIdx);
        if (action != 0 || anchorIdx != client.idx || anchor == null) return;
        server.rooms().close(anchor, client.idx);
    }

    /** out 2123 (in the room) or 1038 (room settings), 12 bytes: int64 idx | int32 password (0 removes it). */
    private void password(SocketClient client, Packet p) {
        p.readLong();
        int password = p.readInt();
        Account a = server.accounts().get(client.idx);
        if (a != null) server.rooms().setPassword(a, password);
    }

    private void tellViewerCount(LiveRooms.Room room) {
        PacketWriter count = new PacketWriter().putInt(room.viewers);
        for (LiveRooms.Member m : room.members.values()) m.client.send(SocketHub.KIND_ROOM, 2051, count);
    }

    /** in 2001 (TicketRoomInfo): int32 code | int32 ticket price | int32 room type (0) | int32 free tickets left. */
    static PacketWriter ticketInfo(int code, LiveRooms.Room room, Account user) {
        return new PacketWriter().putInt(code).putInt(room == null ? 0 : room.ticketPrice).putInt(0)
                .putInt(user.freeTickets);
    }

    /** in 2003: int32 count, then a LiveRoomInfo record per user: the anchor first, then the others as they came. */
    PacketWriter userList(LiveRooms.Room room) {
        PacketWriter w = new PacketWriter();
        int count = 1;
        for (long idx : room.members.keySet()) if (idx != room.anchor.idx) count++;
        w.putInt(count);
        roomUser(w, room.anchor, room);
        for (LiveRooms.Member m : room.members.values()) {
            if (m.account.idx != room.anchor.idx) roomUser(w, m.account, room);
        }
        return w;
    }

    /**
     * One user of a room as LiveRoomInfo(PacketReader) reads it (520 bytes); the anchor is on the public mic. led is
     * 120 for the room's owner and 90 for its admins, guard 1 for the anchor's guards, contribute the coins given to
     * the anchor during this broadcast.
     */
    PacketWriter roomUser(PacketWriter w, Account a, LiveRooms.Room room) {
        int led = a.idx == room.anchor.idx ? LED_OWNER : server.rooms().isAdmin(room.roomId, a.idx) ? LED_ADMIN : 0;
        return w.putLong(a.idx)
                .putString(a.nickname, 64)
                .putInt(a.level)
                .putString(a.signature, 128)
                .putInt(a.fans)
                .putInt(a.follows)
                .putString(a.avatar, 200)
                .putInt(a.sex)
                .putInt(a.idx == room.anchor.idx ? 0 : 1)   // 0: on the public mic
                .putInt(led)
                .putInt(a.grade)
                .putLong(0)
                .putInt(a.prettyId)
                .putInt(0)
                .putInt(0)
                .putInt(a.prettyIdColor)
                .putLong(room.anchor.idx)                   // starUserIdx: the anchor watched
                .putInt(a.headFrameId)
                .putInt(0)                                  // shortGoodsId
                .putInt(server.gifts().isGuard(a, room.anchor) ? 1 : 0)
                .putLong(0)
                .putString(a.birthday, 32)
                .putInt(0)                                  // hide
                .putInt((int) room.contribution(a));
    }

    /** in 2015 (PlayInfo): int64 anchor | int64 anchor | int32 0 (public) | int32 1 | the stream address, 256. */
    static PacketWriter playInfo(LiveRooms.Room room) {
        return new PacketWriter().putLong(room.anchor.idx).putLong(room.anchor.idx).putInt(0).putInt(1)
                .putString(room.flv(), 256);
    }

    /**
     * in 2024 (LiveStatistics): int64 closer | int64 anchor | int32 type (1 for a ticket room) | float64 contribution
     * (the coins received: tickets and gifts) | int32 viewers who came | int32 seconds on air | int32 ticket income |
     * int64 coins received.
     */
    static PacketWriter statistics(LiveRooms.Room room, long closer) {
        long seconds = (System.currentTimeMillis() - room.openedAt) / 1000;
        long received = room.ticketIncome + room.giftIncome;
        return new PacketWriter().putLong(closer).putLong(room.anchor.idx).putInt(room.ticketPrice > 0 ? 1 : 0)
                .putDouble(received).putInt(room.visitors.size()).putInt((int) seconds)
                .putInt((int) room.ticketIncome).putLong(received);
    }

    /** in 1023 (LoginRoomPassword): int32 the user's room password (0: none) | int32 1 (may set one). */
    static PacketWriter roomPassword(Account a) {
        return new PacketWriter().putInt(a.roomPassword).putInt(1);
    }

    /** in 1007 (UserWallet): int64 idx | int64 0 | int64 coins | float64 income | int32 0 | int32 1 (applied). */
    static PacketWriter wallet(Account a) {
        return new PacketWriter().putLong(a.idx).putLong(0).putLong(a.coins).putDouble(a.income).putInt(0).putInt(1);
    }

    /** in 2058: int32 code | UTF-8 text. */
    static PacketWriter notice(int code, String text) {
        return new PacketWriter().putInt(code).putText(text);
    }
}

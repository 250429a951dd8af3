// Part of the local stand-in for the app's backend (the real server is not available): the anchor's socket commands:
// going live (the anchor's out 2000 for its own room while off air opens it,
// with the ticket price the join carries; RoomSocket then enters the anchor as for any join), the live duration and
// the least live time sent to the anchor on entering (2122), the auto-greeting helper's welcome (2013), the room's
// title 2195, notice 2179 and cover 2197, and the sticker on the live view 2185 (shown to the room as 2185, taken
// off as 2186). Ending the broadcast is RoomSocket's (2024, and 2085 from the anchor). Wire layouts are the app's:
// SocketManager's senders (joinRoom, sendRoomName, sendNotice, sendCover, sendPosition) and the records its
// dispatch reads (LiveDuration, MvRoomName, the notice chat line 277, Sticker, ChatMessage).
package server;

import com.google.gson.JsonObject;

final class HostSocket {

    private final LocalServer server;

    HostSocket(LocalServer server) {
        this.server = server;
        SocketHub hub = server.sockets();
        hub.on(2195, this::title);
        hub.on(2179, this::notice);
        hub.on(2197, this::cover);
        hub.on(2185, this::sticker);
        server.rooms().onEnter((room, user, client) -> {
            if (user == room.anchor) {
                client.send(SocketHub.KIND_ROOM, 2122, duration(room));
            } else {
                greet(room, user);
            }
            Hosting.Sticker sticker = server.hosting().sticker(room.roomId);
            if (sticker != null) client.send(SocketHub.KIND_ROOM, 2185, stickerRecord(sticker));
        });
    }

    /**
     * The auto-greeting helper (userInfo/upAutoBarrageHelper): while the anchor has it on, a viewer entering the room
     * is greeted in the anchor's name, a chat line (in 2013, ChatMessage JSON) to everyone in the room.
     */
    private void greet(LiveRooms.Room room, Account newcomer) {
        Account anchor = room.anchor;
        if (server.hosting().anchor(anchor).autoGreeting != 1) return;
        String text = "@" + newcomer.nickname + ", welcome to my room!";
        room.chat.add(new LiveRooms.ChatLine(2013, anchor.idx, newcomer.idx, text));
        JsonObject m = new JsonObject();
        m.addProperty("type", 0);
        m.addProperty("fidx", anchor.idx);
        m.addProperty("fname", anchor.nickname);
        m.addProperty("flevel", anchor.level);
        m.addProperty("fgrade", anchor.grade);
        m.addProperty("fhead", anchor.avatar);
        m.addProperty("fromGuard", 0);
        m.addProperty("tidx", newcomer.idx);
        m.addProperty("content", text);
        m.addProperty("chatframeid", 0);
        RoomActions.toRoom(room, 2013, new PacketWriter().putText(m.toString()));
    }

    /**
     * The room a join (out 2000) of a room id not on air opens: the account's own room (it goes live) or a
     * multi-person room (opened for whoever enters, owned by its owner); null for any other id.
     */
    LiveRooms.Room open(Account user, long roomId, int mode) {
        if (roomId == LiveRooms.roomIdOf(user)) return goLive(user, mode);
        Hosting.MultiRoom multi = server.hosting().multiRoom(roomId);
        if (multi == null) return null;
        LiveRooms.Room room = server.rooms().openMulti(multi.owner, roomId);
        room.cover = multi.cover;
        return room;
    }

    /**
     * The anchor's own room goes on air (called for out 2000 of the account's own room id while off air): it is
     * listed on the hot tab with the account's cover, and viewers pay {@code ticketPrice} coins to enter (0: free).
     */
    LiveRooms.Room goLive(Account anchor, int ticketPrice) {
        LiveRooms.Room room = server.rooms().open(anchor);
        room.ticketPrice = Math.max(ticketPrice, 0);
        room.cover = server.hosting().anchor(anchor).cover;
        return room;
    }

    /**
     * out 2195 (sendRoomName), 136 bytes: int64 room id | name 128. The owner names its room (its own room's title,
     * or the name of a multi-person room it owns; room id 0, as the room settings of an own broadcast send, is the
     * own room); everyone in the room gets in 2195 (MvRoomName: the same record).
     */
    private void title(SocketClient client, Packet p) {
        long roomId = p.readLong();
        String name = p.readString(128).trim();
        Account owner = server.accounts().get(client.idx);
        if (owner == null || name.isEmpty()) return;
        if (roomId == 0) roomId = LiveRooms.roomIdOf(owner);
        Hosting.MultiRoom multi = ownedMulti(owner, roomId);
        if (multi != null) {
            multi.name = name;
        } else if (LiveRooms.roomIdOf(owner) == roomId) {
            server.hosting().anchor(owner).title = name;
        } else {
            return;
        }
        toRoom(roomId, 2195, new PacketWriter().putLong(roomId).putString(name, 128));
    }

    /**
     * out 2179 (sendNotice), 136 bytes: int64 room id | notice 128. The owner sets its room's notice; everyone in the
     * room gets in 2179 (int64 owner | notice 128, the chat's notice line).
     */
    private void notice(SocketClient client, Packet p) {
        long roomId = p.readLong();
        String notice = p.readString(128).trim();
        Account owner = server.accounts().get(client.idx);
        if (owner == null) return;
        if (roomId == 0) roomId = LiveRooms.roomIdOf(owner);
        Hosting.MultiRoom multi = ownedMulti(owner, roomId);
        if (multi != null) {
            multi.notice = notice;
        } else if (LiveRooms.roomIdOf(owner) == roomId) {
            server.hosting().anchor(owner).notice = notice;
        } else {
            return;
        }
        toRoom(roomId, 2179, new PacketWriter().putLong(owner.idx).putString(notice, 128));
    }

    /** out 2197 (sendCover), 264 bytes: int64 room id | cover URL 256. The room's cover on the lists from now on. */
    private void cover(SocketClient client, Packet p) {
        long roomId = p.readLong();
        String cover = p.readString(256);
        Account owner = server.accounts().get(client.idx);
        if (owner == null) return;
        if (roomId == 0) roomId = LiveRooms.roomIdOf(owner);
        Hosting.MultiRoom multi = ownedMulti(owner, roomId);
        if (multi != null) {
            multi.cover = cover;
        } else if (LiveRooms.roomIdOf(owner) == roomId) {
            server.hosting().anchor(owner).cover = cover;
        } else {
            return;
        }
        LiveRooms.Room room = server.rooms().byRoomId(roomId);
        if (room != null) room.cover = cover;
    }

    /**
     * out 2185 (sendPosition), 336 bytes: picture URL 256 | float64 x | float64 y | text 64. The anchor puts a
     * sticker on its live view (an empty URL takes it off): everyone in the room gets in 2185 with the same record,
     * or in 2186 (no payload) when it is taken off; a viewer entering later gets the sticker on the view.
     */
    private void sticker(SocketClient client, Packet p) {
        String url = p.readString(256);
        double x = p.readDouble();
        double y = p.readDouble();
        String text = p.readString(64);
        LiveRooms.Room room = server.rooms().roomIn(client);
        if (room == null || room.anchor.idx != client.idx) return;
        if (url.isEmpty()) {
            server.hosting().putSticker(room.roomId, null);
            RoomActions.toRoom(room, 2186, new PacketWriter());
            return;
        }
        server.hosting().putSticker(room.roomId, new Hosting.Sticker(url, x, y, text));
        RoomActions.toRoom(room, 2185, stickerRecord(server.hosting().sticker(room.roomId)));
    }

    static PacketWriter stickerRecord(Hosting.Sticker s) {
        return new PacketWriter().putString(s.url, 256).putDouble(s.x).putDouble(s.y).putString(s.text, 64);
    }

    /** in 2122 (LiveDuration): int32 seconds on air | int32 the least seconds the broadcast should last. */
    PacketWriter duration(LiveRooms.Room room) {
        int seconds = (int) ((System.currentTimeMillis() - room.openedAt) / 1000);
        return new PacketWriter().putInt(seconds).putInt(server.hosting().minLiveSeconds());
    }

    /** The multi-person room with this id when the account owns it, or null. */
    private Hosting.MultiRoom ownedMulti(Account a, long roomId) {
        Hosting.MultiRoom multi = server.hosting().multiRoom(roomId);
        return multi != null && multi.owner == a ? multi : null;
    }

    private void toRoom(long roomId, int command, PacketWriter w) {
        LiveRooms.Room room = server.rooms().byRoomId(roomId);
        if (room != null) RoomActions.toRoom(room, command, w);
    }
}

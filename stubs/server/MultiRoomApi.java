// Part of the local stand-in for the app's backend (the real server is not available): the HTTP side of the
// multi-person rooms and the rooms' admins: the rooms an account belongs to
// (/Room/GetMultiRoomListOwner: lead 100 for the owner), a room's cover upload (/Living/UploadMoreRoomHead, a
// multi-person room's or the anchor's own; the app then sends it with 2197) and the owner taking the admin role from a user
// (/Living/DelRoomAdministrator; the room and the user get in 2077 as from the socket's 2077). Files are kept in memory
// and served back on GET at the URL answered.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MultiRoomApi {

    /** ManageRoom.lead of the room's owner; members get 0. */
    static final int LEAD_OWNER = 100;

    private final LocalServer server;
    private int lastFileId;

    MultiRoomApi(LocalServer server) {
        this.server = server;
        server.route("/Room/GetMultiRoomListOwner", this::ownRooms);
        server.route("/Living/UploadMoreRoomHead", this::uploadCover);
        server.route("/Living/DelRoomAdministrator", this::removeAdmin);
    }

    /** The signed-in user's multi-person rooms as ManageRoom reads them: roomid, myname, roompic, serverid, lead. */
    private Object ownRooms(Call call) {
        Account me = call.requireUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Hosting.MultiRoom r : server.hosting().multiRooms()) {
            if (!r.members.containsKey(me.idx)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("roomid", r.roomId);
            m.put("myname", r.name);
            m.put("roompic", r.cover);
            m.put("serverid", 0);
            m.put("lead", r.owner == me ? LEAD_OWNER : 0);
            out.add(m);
        }
        return out;
    }

    /**
     * roomid + picture (a file): the owner (or an admin) of a multi-person room, or an anchor of its own room (also
     * roomid 0), sets the room's cover; answers its URL.
     */
    private Object uploadCover(Call call) {
        Account me = call.requireUser();
        long roomId = call.longParam("roomid", 0);
        if (roomId == 0) roomId = LiveRooms.roomIdOf(me);
        Hosting.MultiRoom multi = server.hosting().multiRoom(roomId);
        if (multi == null && LiveRooms.roomIdOf(me) != roomId) throw new ApiError(ApiError.BAD_PARAM, "No such room");
        if (multi != null && multi.owner != me && !server.rooms().isAdmin(roomId, me.idx)) {
            throw new ApiError(ApiError.BAD_PARAM, "Only the room's owner or admins change its cover");
        }
        HttpRequest.FilePart part = call.request.file("picture");
        if (part == null || part.data.length == 0) throw new ApiError(ApiError.BAD_PARAM, "Missing picture");
        String name = "/Living/RoomHead/" + (++lastFileId) + ".jpg";
        String type = part.contentType == null ? "image/jpeg" : part.contentType;
        byte[] data = part.data;
        server.route(name, c -> new HttpResponse(200, "OK", type, data));
        String url = server.baseUrl() + name.substring(1);
        if (multi != null) multi.cover = url; else server.hosting().anchor(me).cover = url;
        LiveRooms.Room room = server.rooms().byRoomId(roomId);
        if (room != null) room.cover = url;
        return url;
    }

    /** roomid (0: the caller's own room) + useridx (+ fromidx): the room's owner takes the admin role from the user. */
    private Object removeAdmin(Call call) {
        Account me = call.requireUser();
        long roomId = call.longParam("roomid", 0);
        if (roomId == 0) roomId = LiveRooms.roomIdOf(me);
        Account user = server.accounts().get(call.longParam("useridx", 0));
        if (user == null) throw new ApiError(ApiError.NO_ACCOUNT, "No such user");
        if (owner(roomId) != me) throw new ApiError(ApiError.BAD_PARAM, "Only the room's owner removes its admins");
        if (!server.rooms().removeAdmin(roomId, user.idx)) throw new ApiError(ApiError.CONFLICT, "Not an admin");
        Set<SocketClient> told = new LinkedHashSet<>(server.sockets().clients(user.idx));
        LiveRooms.Room room = server.rooms().byRoomId(roomId);
        if (room != null) for (LiveRooms.Member m : room.members.values()) told.add(m.client);
        PacketWriter w = new PacketWriter().putLong(me.idx).putLong(user.idx);
        for (SocketClient c : told) c.send(SocketHub.KIND_ROOM, 2077, w);
        return ApiReply.message("Admin removed");
    }

    /** The owner of a room id: a multi-person room's, else the account whose own room it is; or null. */
    private Account owner(long roomId) {
        Hosting.MultiRoom multi = server.hosting().multiRoom(roomId);
        if (multi != null) return multi.owner;
        for (Account a : server.accounts().all()) if (LiveRooms.roomIdOf(a) == roomId) return a;
        return null;
    }
}

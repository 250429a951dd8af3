// Part of the local stand-in for the app's backend (the real server is not available): the HTTP side of taking part in
// a live room: sharing the room (/share/index, the shared page /share/live,
// Share/ShareSucc), the room's admins (/Living/GetRoomAdministrator) and blacklist (/Living/GetBlackUser,
// DelBlackUsers) and the coin-guard page (/H5/Father/CoinGuard); the game hall is GameApi's. Pages are plain HTML; an operator page put through
// AppContent.putPage replaces the built one.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomActionApi {

    /** The page a shared room link opens (on the H5 host). */
    static final String SHARE_PAGE = "/share/live";

    private final LocalServer server;

    RoomActionApi(LocalServer server) {
        this.server = server;
        server.route("/share/index", this::share);
        server.route(SHARE_PAGE, this::sharedPage);
        server.route("/Share/ShareSucc", this::shared);
        server.route("/Living/GetRoomAdministrator", this::admins);
        server.route("/Living/GetBlackUser", this::blacklist);
        server.route("/Living/DelBlackUsers", this::unblacklist);
        server.route("/H5/Father/CoinGuard", this::coinGuard);
    }

    /**
     * idx (room id) + useridx (the anchor): the share card as BannerItem reads it: user (the title: the anchor's
     * name), desc (the signature), photo (cover or avatar), linkURL (the shared page), roomid, useridx.
     */
    private Object share(Call call) {
        Account anchor = anchor(call, "useridx");
        LiveRooms.Room room = server.rooms().roomOf(anchor.idx);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("user", anchor.nickname);
        b.put("desc", anchor.signature);
        b.put("photo", room != null && !room.cover.isEmpty() ? room.cover : anchor.avatar);
        b.put("linkURL", "https://live-h5.example" + SHARE_PAGE);
        b.put("roomid", LiveRooms.roomIdOf(anchor));
        b.put("useridx", anchor.idx);
        return b;
    }

    /** Idx (room id) + UserIdx (the anchor) + shareuseridx: the room's page, live or not. */
    private Object sharedPage(Call call) {
        Account anchor = anchor(call, "UserIdx");
        LiveRooms.Room room = server.rooms().roomOf(anchor.idx);
        Account sharer = server.accounts().get(call.longParam("shareuseridx", 0));
        StringBuilder body = new StringBuilder();
        body.append("<p>").append(html(anchor.signature)).append("</p>");
        body.append(room != null ? "<p>Live now, " + room.viewers + " watching</p>" : "<p>Not live right now</p>");
        if (sharer != null) body.append("<p>Shared by ").append(html(sharer.nickname)).append("</p>");
        return page(call, anchor.nickname, body.toString());
    }

    /** useridx (the anchor) + shareuseridx + sharechannel: a share of the room on air is counted (Room.shares). */
    private Object shared(Call call) {
        Account anchor = anchor(call, "useridx");
        Account sharer = server.accounts().get(call.longParam("shareuseridx", 0));
        if (sharer == null) throw new ApiError(ApiError.NO_ACCOUNT, "No such user");
        LiveRooms.Room room = server.rooms().roomOf(anchor.idx);
        if (room == null) throw new ApiError(ApiError.CONFLICT, "The room is not on air");
        room.shares++;
        return ApiReply.message("Shared");
    }

    /**
     * roomid (+ type; 0: the caller's own room): the room's admins as RoomMember (useridx, nickname, photo, roomid,
     * jointime).
     */
    private Object admins(Call call) {
        long roomId = call.longParam("roomid", 0);
        Account me = call.user();
        if (roomId == 0 && me != null) roomId = LiveRooms.roomIdOf(me);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : server.rooms().admins(roomId).entrySet()) {
            Account a = server.accounts().get(e.getKey());
            if (a == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("useridx", a.idx);
            m.put("nickname", a.nickname);
            m.put("photo", a.avatar);
            m.put("roomid", roomId);
            m.put("jointime", GiftApi.time(e.getValue()));
            list.add(m);
        }
        return list;
    }

    /** roomid (the caller's own room): its blacklist as VideoRecord (id, useridx, myname, smallpic, roomid, ...). */
    private Object blacklist(Call call) {
        long roomId = ownRoomId(call);
        List<Map<String, Object>> list = new ArrayList<>();
        int id = 1;
        for (Map.Entry<Long, Long> e : server.rooms().blacklisted(roomId).entrySet()) {
            Account a = server.accounts().get(e.getKey());
            if (a == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id++);
            m.put("useridx", a.idx);
            m.put("myname", a.nickname);
            m.put("smallpic", a.avatar);
            m.put("roomid", roomId);
            m.put("create_at", GiftApi.time(e.getValue()));
            m.put("duration", 0);
            list.add(m);
        }
        return list;
    }

    /** roomid (the caller's own room) + useridx: takes the user off the blacklist; a message. */
    private Object unblacklist(Call call) {
        long roomId = ownRoomId(call);
        if (!server.rooms().unblacklist(roomId, call.longParam("useridx", 0))) {
            throw new ApiError(ApiError.BAD_PARAM, "This user is not on your blacklist");
        }
        return ApiReply.message("Removed from the blacklist");
    }

    /** roomid, the caller's own room (0 too: a user who has not gone live yet has no room id in the session). */
    private long ownRoomId(Call call) {
        Account me = call.requireUser();
        long roomId = call.longParam("roomid", 0);
        if (roomId == 0) roomId = LiveRooms.roomIdOf(me);
        if (roomId != LiveRooms.roomIdOf(me)) throw new ApiError(ApiError.CONFLICT, "This is not your room");
        return roomId;
    }

    /** token (the session token) + aspectRatio: the user's guards, each anchor with the days left. */
    private Object coinGuard(Call call) {
        Account me = server.accounts().bySessionToken(call.param("token"));
        StringBuilder body = new StringBuilder();
        if (me == null) {
            body.append("<p>Sign in to see your guards</p>");
        } else {
            Map<Long, long[]> guarded = server.gifts().guardedBy(me.idx);
            if (guarded.isEmpty()) body.append("<p>You guard no anchor yet</p>");
            body.append("<ul>");
            long now = System.currentTimeMillis();
            for (Map.Entry<Long, long[]> e : guarded.entrySet()) {
                Account anchor = server.accounts().get(e.getKey());
                if (anchor == null) continue;
                body.append("<li>").append(html(anchor.nickname)).append(": ")
                        .append(Gifts.days(now, e.getValue()[1])).append(" days left</li>");
            }
            body.append("</ul>");
        }
        return page(call, "Guard", body.toString());
    }

    private Account anchor(Call call, String param) {
        Account a = server.accounts().get(call.longParam(param, 0));
        if (a == null) throw new ApiError(ApiError.NO_ACCOUNT, "No such user");
        return a;
    }

    /** The operator's HTML of the path when put (AppContent.putPage), otherwise this page. */
    private HttpResponse page(Call call, String title, String body) {
        String html = server.content().page(call.request.path);
        if (html == null) {
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title)
                    + "</title></head><body><h1>" + html(title) + "</h1>" + body + "</body></html>";
        }
        return HttpResponse.html(html);
    }

    private static String html(String s) {
        return (s == null ? "" : s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): the HTTP answers of the live
// room: the "more live" panel's recommended rooms (POST https://proxy.api.example/v1/liveRecommend,
// the rooms on air from LiveRooms) and family room info (/Room/GetMyRoomInfo, from the families in LiveRooms), and
// the two ticket rule pages the room opens in a web view (/rule/entranceTicket, /rule/buyEntranceTicket). Tickets
// themselves are bought over the socket (RoomSocket, join 2000 with a ticket mode). The panel's adverts are
// position 1 of /Living/GetLivingAdv (StartApi). The first-recharge offer a viewer is shown in a room
// (/UserInfo/IsFirstObtain) is the pay page's offer: no payment is ever taken here, so every user is still offered it.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class RoomApi {

    private static final String[][] RULES = {
            {"/rule/entranceTicket", "Entrance tickets",
                    "An anchor may ask viewers for a ticket to enter the room while on air. The price is in coins."},
            {"/rule/buyEntranceTicket", "Buying a ticket",
                    "A ticket is paid from your coins once per broadcast and lets you back in until the broadcast ends."
                            + " VIP free tickets can be used instead of coins while you have some left."},
    };

    private static final String FIRST_RECHARGE_PAGE = "https://live-h5.streamhost.example/payindex?first=1";

    private final LocalServer server;

    RoomApi(LocalServer server) {
        this.server = server;
        server.route("/v1/liveRecommend", this::recommend);
        server.route("/Room/GetMyRoomInfo", this::familyRoom);
        server.route("/UserInfo/IsFirstObtain", call -> FIRST_RECHARGE_PAGE);
        for (String[] rule : RULES) {
            server.route(rule[0], call -> rulePage(call, rule[1], rule[2]));
        }
    }

    /**
     * The rooms on air, most viewers first, without the caller's own room and the room the caller is in; each as
     * RoomInfo reads it (roomId, serverId, flv, nickname, roomPic, peopleNum, identType).
     */
    private Object recommend(Call call) {
        Account me = call.user();
        LiveRooms.Room current = me == null ? null : server.rooms().roomWith(me);
        List<Map<String, Object>> list = new ArrayList<>();
        for (LiveRooms.Room r : server.rooms().listed(LiveRooms.HOT_TAB)) {
            if (r == current || (me != null && r.anchor.idx == me.idx)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("roomId", r.roomId);
            m.put("serverId", LiveRooms.SERVER_ID);
            m.put("flv", r.flv());
            m.put("nickname", r.anchor.nickname);
            m.put("roomPic", r.cover.isEmpty() ? r.anchor.avatar : r.cover);
            m.put("peopleNum", r.viewers);
            m.put("identType", 0);
            list.add(m);
        }
        return list;
    }

    /**
     * useridx = a family id (its head's idx): FamilyMembers {allcount, onlinecount, familyInfo {familyImg,
     * familyName, familylevel, notice, roomid, useridx}, familyUserList [UserProfile7]}; a member is online while on
     * air.
     */
    private Object familyRoom(Call call) {
        LiveRooms.Family family = server.rooms().family(call.longParam("useridx", 0));
        if (family == null) throw new ApiError(ApiError.NO_ACCOUNT, "No such family");
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        List<Map<String, Object>> members = new ArrayList<>();
        int online = 0;
        for (Map.Entry<Long, Long> e : family.joined.entrySet()) {
            Account a = server.accounts().get(e.getKey());
            if (a == null || a.familyId != family.head.idx) continue;
            boolean onAir = server.rooms().roomOf(a.idx) != null;
            if (onAir) online++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("useridx", a.idx);
            m.put("nickname", a.nickname);
            m.put("photo", a.avatar);
            m.put("gender", a.sex);
            m.put("birthday", a.birthday);
            m.put("isFamily", 1);
            m.put("isOnline", onAir ? 1 : 0);
            m.put("jointime", time.format(new Date(e.getValue())));
            m.put("starLevel", 0);
            m.put("ticket", 0);
            members.add(m);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("familyImg", family.picture);
        info.put("familyName", family.name);
        info.put("familylevel", family.level);
        info.put("notice", family.notice);
        info.put("roomid", family.head.roomId == 0 ? family.head.idx : family.head.roomId);
        info.put("useridx", family.head.idx);
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("allcount", members.size());
        room.put("onlinecount", online);
        room.put("familyInfo", info);
        room.put("familyUserList", members);
        return room;
    }

    /** A rule page: the operator's HTML when put (AppContent.putPage), otherwise the rule as this server applies it. */
    private Object rulePage(Call call, String title, String text) {
        String html = server.content().page(call.request.path);
        if (html == null) {
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + text + "</p></body></html>";
        }
        return HttpResponse.html(html);
    }
}

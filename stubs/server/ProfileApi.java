// Part of the local stand-in for the app's backend (the real server is not available): a user's profile as the
// "Me" tab, the home tab's HomeVM, the user center and the medal page read it: /UserInfo/GetUserInfo (UserProfile3:
// baseInfo, otherInfo, familyInfo, medalInfo), /UserInfo/MedalInfo (a list of MedalInfo), /Room/GetOnlineUserInfo
// (StreamInfo of the user's room; the server keeps no live state yet) and /game/AuthList (the features the user may
// use), built from the accounts, Progress and Gifts (the coins a user gave and received as gifts).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileApi {

    private final LocalServer server;

    ProfileApi(LocalServer server) {
        this.server = server;
        server.route("/UserInfo/GetUserInfo", this::userInfo);
        server.route("/UserInfo/MedalInfo", this::medalInfo);
        server.route("/Room/GetOnlineUserInfo", this::roomInfo);
        server.route("/game/AuthList", call -> new ArrayList<>(account(call).features));
    }

    private Account account(Call call) {
        Account a = server.accounts().get(call.longParam("useridx", 0));
        if (a == null) throw new ApiError(ApiError.NO_ACCOUNT, "No such user");
        return a;
    }

    /** useridx (the user shown), curuseridx (the viewer). */
    private Object userInfo(Call call) {
        Account a = account(call);
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("useridx", a.idx);
        base.put("myname", a.nickname);
        base.put("smallpic", a.avatar);
        base.put("bigpic", a.avatar);
        base.put("signatures", a.signature);
        base.put("gender", a.sex);
        base.put("level", a.level);
        base.put("grade", a.grade);
        base.put("birthday", a.birthday);
        base.put("roomid", a.roomId);
        base.put("serverid", LiveRooms.SERVER_ID);
        base.put("luckyidx", a.prettyId);
        base.put("color", a.prettyIdColor);
        base.put("headframeId", a.headFrameId);
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("fansnum", a.fans);
        other.put("friendnum", a.follows);
        other.put("sendgift", server.gifts().spent(a));
        other.put("catfood", server.gifts().received(a));
        Map<String, Object> family = new LinkedHashMap<>();
        // The app reads the family's name without a null check: no family is an empty one.
        family.put("familyName", "");
        family.put("familylevel", 0);
        family.put("roomid", Math.max(a.familyId, 0));
        List<Map<String, Object>> lit = new ArrayList<>();
        for (Map<String, Object> m : server.progress().medalsOf(a.idx)) {
            if (Integer.valueOf(1).equals(m.get("medalBright"))) lit.add(m);
        }
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("baseInfo", base);
        profile.put("otherInfo", other);
        profile.put("userLabel", "");
        profile.put("familyInfo", family);
        profile.put("medalInfo", lit);
        return profile;
    }

    /** useridx: the user's room. */
    private Object roomInfo(Call call) {
        Account a = account(call);
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("useridx", a.idx);
        room.put("roomid", a.roomId);
        room.put("roomtype", 0);
        room.put("serverid", 0);
        room.put("phonetype", 0);
        room.put("photo", a.avatar);
        room.put("flv", "");
        return room;
    }

    /** useridx: every medal with the user's level and experience. */
    private Object medalInfo(Call call) {
        return server.progress().medalsOf(account(call).idx);
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): a user's public profile as
// /UserInfo/GetUserInfo answers it (UserProfile3: baseInfo, otherInfo, familyInfo, medalInfo), from the account
// store. The home tab's HomeVM reads it for the signed-in user (J15, J16); profile screens read it for anyone.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class UserApi {

    private final LocalServer server;

    UserApi(LocalServer server) {
        this.server = server;
        server.route("/UserInfo/GetUserInfo", this::userInfo);
    }

    /** useridx: whose profile; curuseridx: who asks. */
    private Object userInfo(Call call) {
        Account a = server.accounts().get(call.longParam("useridx", 0));
        if (a == null) throw new ApiError(ApiError.NO_ACCOUNT, "No such user");
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("useridx", a.idx);
        base.put("myname", a.nickname);
        base.put("smallpic", a.avatar);
        base.put("bigpic", a.avatar);
        base.put("signatures", a.signature);
        base.put("gender", a.sex);
        base.put("level", a.level);
        base.put("birthday", a.birthday);
        base.put("roomid", a.roomId);
        base.put("serverid", LiveRooms.SERVER_ID);
        base.put("grade", a.grade);
        base.put("headframeId", a.headFrameId);
        base.put("luckyidx", a.prettyId);
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("fansnum", a.fans);
        other.put("friendnum", a.follows);
        // The app reads the family's name without a null check: no family is an empty one.
        Map<String, Object> family = new LinkedHashMap<>();
        family.put("familyName", "");
        family.put("familylevel", 0);
        family.put("roomid", 0);
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("baseInfo", base);
        profile.put("otherInfo", other);
        profile.put("userLabel", "");
        profile.put("familyInfo", family);
        profile.put("medalInfo", new ArrayList<>());
        return profile;
    }
}

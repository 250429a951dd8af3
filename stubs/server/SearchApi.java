// Part of the local stand-in for the app's backend (the real server is not available): the search page's answer,
// /UserInfo/SearchUser. A keyword finds users (by idx, pretty id or a part of the nickname), families (by
// id or a part of the name) and the rooms on air (by room id or a part of the anchor's nickname), as RoomListPage
// reads them: {"list":[UserSummary2],"familyList":[FamilyItem],"multiRoomList":[RoomInfo3],"totalPage"}. Users come
// a page at a time; families and rooms come with the first page. A blank keyword is refused.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchApi {

    /** Users a page of results holds. */
    static final int PAGE_SIZE = 20;

    private final LocalServer server;

    SearchApi(LocalServer server) {
        this.server = server;
        server.route("/UserInfo/SearchUser", this::search);
    }

    /** where (the keyword), page (from 1). */
    private Object search(Call call) {
        String where = call.param("where");
        String keyword = where == null ? "" : where.trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "Enter a nickname or an ID to search for");
        int page = Math.max(1, call.intParam("page", 1));
        List<Map<String, Object>> users = new ArrayList<>();
        List<Map<String, Object>> families = new ArrayList<>();
        for (Account a : server.accounts().all()) {
            if (a.cancelled) continue;
            if (matches(keyword, a.nickname, a.idx, a.prettyId)) users.add(user(a));
            LiveRooms.Family f = server.rooms().family(a.idx);
            if (f != null && matches(keyword, f.name, f.head.idx, 0)) families.add(family(f));
        }
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (LiveRooms.Room r : server.rooms().listed(LiveRooms.HOT_TAB)) {
            if (matches(keyword, r.anchor.nickname, r.roomId, 0)) rooms.add(room(r));
        }
        int from = Math.min(users.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", new ArrayList<>(users.subList(from, Math.min(users.size(), from + PAGE_SIZE))));
        result.put("familyList", page == 1 ? families : new ArrayList<>());
        result.put("multiRoomList", page == 1 ? rooms : new ArrayList<>());
        result.put("totalPage", Math.max(1, (users.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return result;
    }

    /** The keyword is the id (or pretty id), or a part of the name. */
    private static boolean matches(String keyword, String name, long id, int prettyId) {
        return keyword.equals(String.valueOf(id)) || (prettyId != 0 && keyword.equals(String.valueOf(prettyId)))
                || (name != null && name.toLowerCase(Locale.ROOT).contains(keyword));
    }

    private Map<String, Object> user(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userIdx", a.idx);
        m.put("nickName", a.nickname);
        m.put("level", a.level);
        m.put("grade", a.grade);
        m.put("gender", a.sex);
        m.put("birthday", a.birthday);
        m.put("smallpic", a.avatar);
        m.put("signatures", a.signature);
        m.put("fansNum", a.fans);
        m.put("livetype", server.rooms().roomOf(a.idx) != null ? 1 : 0);
        LiveRooms.Family f = a.familyId > 0 ? server.rooms().family(a.familyId) : null;
        m.put("familyName", f == null ? "" : f.name);
        m.put("familylevel", f == null ? 0 : f.level);
        return m;
    }

    private static Map<String, Object> family(LiveRooms.Family f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomid", f.head.idx);
        m.put("familyName", f.name);
        m.put("familyImg", f.picture);
        m.put("familylevel", f.level);
        m.put("myname", f.head.nickname);
        return m;
    }

    private static Map<String, Object> room(LiveRooms.Room r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomid", r.roomId);
        m.put("useridx", r.anchor.idx);
        m.put("myname", r.anchor.nickname);
        m.put("roompic", r.cover.isEmpty() ? r.anchor.avatar : r.cover);
        m.put("serverid", LiveRooms.SERVER_ID);
        m.put("livetype", 1);
        m.put("notice", r.anchor.signature);
        return m;
    }
}

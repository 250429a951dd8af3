// Part of the local stand-in for the app's backend (the real server is not available): the HTTP answers of the home
// feed: the category tabs and the room list of a tab, page by page, from the rooms on air
// (LiveRooms). The home banners are the adverts of position 0 (StartApi).
package server;

import java.util.LinkedHashMap;
import java.util.Map;

final class HomeApi {

    private final LocalServer server;

    HomeApi(LocalServer server) {
        this.server = server;
        server.route("/room/GetHotLiveNewSortV2", this::roomList);
        server.route("/Room/GetHotTab", this::tabs);
    }

    /** tabId (201 = hot) + page (from 1): RoomPage {"list","totalPage"}. */
    private Object roomList(Call call) {
        if (call.intParam("tabId", 0) == PkBattles.PK_TAB) return server.pk().page(call.intParam("page", 1));
        return server.rooms().page(call.intParam("tabId", LiveRooms.HOT_TAB), call.intParam("page", 1));
    }

    /** PageResult<TabCategory>: {"list":[{"tabid","tabName"}]}. */
    private Object tabs(Call call) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", server.rooms().tabs());
        return page;
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): the HTTP side of hosting:
// the last broadcast's title, cover and notice and the notices offered before going live
// (/Living/GetMyLiveingInfo, LIVing/GetRoomAnnouncementConfig), the anchor profile viewers see and its label
// catalogue (UserInfo/getLiveAnchorBase, getliveAnchorBaseConfig, upliveAnchorBase) and the auto-greeting helper
// (userinfo/getAutoBarrageHelper, userInfo/upAutoBarrageHelper; HostSocket greets the newcomers) and the stickers
// offered (/Room/GetStickersInfo; HostSocket places them). Answers are in the
// shapes the app reads (NoticeInfo, UserProfile2 with LabelItem, IdentityRadar, Sticker).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HostApi {

    private final LocalServer server;

    HostApi(LocalServer server) {
        this.server = server;
        server.route("/Living/GetMyLiveingInfo", this::myLiveInfo);
        server.route("/LIVing/GetRoomAnnouncementConfig", call -> server.hosting().notices());
        server.route("/UserInfo/getLiveAnchorBase", this::anchorProfile);
        server.route("/UserInfo/getliveAnchorBaseConfig", call -> labels(server.hosting().labels()));
        server.route("/UserInfo/upliveAnchorBase", this::saveAnchorProfile);
        server.route("/userinfo/getAutoBarrageHelper", this::greetingHelper);
        server.route("/userInfo/upAutoBarrageHelper", this::saveGreetingHelper);
        server.route("/Room/GetStickersInfo", this::stickers);
    }

    /** The stickers offered, as Sticker reads them: [{id}] (the app draws each from its CDN by id). */
    private Object stickers(Call call) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : server.hosting().stickerIds()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            out.add(m);
        }
        return out;
    }

    /** useridx: NoticeInfo {nickname (the last title), photo (the cover, else the avatar), notice}. */
    private Object myLiveInfo(Call call) {
        Account a = account(call);
        Hosting.Anchor h = server.hosting().anchor(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", h.title);
        m.put("photo", h.cover.isEmpty() ? a.avatar : h.cover);
        m.put("notice", h.notice);
        return m;
    }

    /**
     * useridx (any anchor; viewers read it too): UserProfile2 {status (shown), height, weight, talent and hobby:
     * [LabelItem {ids, type, label}]}.
     */
    private Object anchorProfile(Call call) {
        Hosting.Anchor h = server.hosting().anchor(account(call));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", h.profileShown);
        m.put("height", h.height);
        m.put("weight", h.weight);
        m.put("talent", labels(ids(h.talents)));
        m.put("hobby", labels(ids(h.hobbies)));
        return m;
    }

    /**
     * The signed-in anchor's profile: status, height, weight, talent and hobby (label ids, comma-separated, at most
     * three of the catalogue's of that type).
     */
    private Object saveAnchorProfile(Call call) {
        Account a = call.requireUser();
        Hosting.Anchor h = server.hosting().anchor(a);
        List<Integer> talents = pick(call.param("talent"), 0);
        List<Integer> hobbies = pick(call.param("hobby"), 1);
        h.profileShown = call.intParam("status", h.profileShown) == 1 ? 1 : 0;
        h.height = call.intParam("height", h.height);
        h.weight = call.intParam("weight", h.weight);
        h.talents.clear();
        h.talents.addAll(talents);
        h.hobbies.clear();
        h.hobbies.addAll(hobbies);
        return ApiReply.message("Saved");
    }

    /** useridx: IdentityRadar {identityRadar: 1 while the helper greets newcomers}. */
    private Object greetingHelper(Call call) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("identityRadar", server.hosting().anchor(account(call)).autoGreeting);
        return m;
    }

    /** identityRadar (1 on, 0 off) for the signed-in anchor. */
    private Object saveGreetingHelper(Call call) {
        Account a = call.requireUser();
        server.hosting().anchor(a).autoGreeting = call.intParam("identityRadar", 0) == 1 ? 1 : 0;
        return ApiReply.message("Saved");
    }

    private Account account(Call call) {
        Account a = server.accounts().get(call.longParam("useridx", 0));
        if (a == null) a = call.requireUser();
        return a;
    }

    private List<Hosting.Label> ids(List<Integer> ids) {
        List<Hosting.Label> out = new ArrayList<>();
        for (int id : ids) {
            Hosting.Label l = server.hosting().label(id);
            if (l != null) out.add(l);
        }
        return out;
    }

    /** The label ids of a comma-separated list, checked against the catalogue's labels of the type. */
    private List<Integer> pick(String list, int type) {
        List<Integer> out = new ArrayList<>();
        if (list == null || list.trim().isEmpty()) return out;
        for (String part : list.split(",")) {
            int id;
            try {
                id = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(ApiError.BAD_PARAM, "Not a label: " + part.trim());
            }
            Hosting.Label l = server.hosting().label(id);
            if (l == null || l.type != type) throw new ApiError(ApiError.BAD_PARAM, "Not a label of this kind: " + id);
            if (!out.contains(id)) out.add(id);
        }
        if (out.size() > 3) throw new ApiError(ApiError.BAD_PARAM, "At most three labels");
        return out;
    }

    /** Labels as LabelItem reads them: {ids, type, label}. */
    static List<Map<String, Object>> labels(List<Hosting.Label> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Hosting.Label l : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ids", l.id);
            m.put("type", l.type);
            m.put("label", l.name);
            out.add(m);
        }
        return out;
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): who follows whom and the
// follow tab (following through /Fans/Following, and socket 2082 through RoomActions), the fans
// and following lists and the follow groups with their members. Follows are kept in memory per account
// and move the accounts' follow and fan counts; a follow made inside a live room is told to that room. The follow
// tab lists every followed anchor, those on air (LiveRooms) with isonline 1 and their room, the others with isonline
// 0. Follow groups (labels) are the caller's own and hold users the caller follows; an unfollow takes the user out
// of the caller's groups.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FansApi {

    /** One follow group of an account. */
    private static final class Group {
        final int id;
        final long owner;
        String name;
        /** The members' idx, in the order put. */
        final Set<Long> members = new LinkedHashSet<>();

        Group(int id, long owner, String name) {
            this.id = id;
            this.owner = owner;
            this.name = name;
        }
    }

    private final LocalServer server;
    /** follower idx -> followed idx, in the order followed. */
    private final Map<Long, Set<Long>> follows = new LinkedHashMap<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private int nextGroupId = 1;

    FansApi(LocalServer server) {
        this.server = server;
        server.route("/Fans/Following", this::following);
        server.route("/Fans/GetMyOnlineFriendsList", this::followedAnchors);
        server.route("/Fans/GetGroupInfoList", this::groupInfo);
        server.route("/Fans/GroupInfoPut", this::groupPut);
        server.route("/Fans/GroupUserPut", this::groupUserPut);
        server.route("/Fans/getMyFansList", this::fansList);
        server.route("/Fans/getMyFollowList", this::followList);
    }

    /** touseridx + state (1 follow, 0 unfollow) for the signed-in user: FollowStats of the followed user. */
    private Object following(Call call) {
        Account me = call.requireUser();
        Account other = server.accounts().get(call.longParam("touseridx", 0));
        if (other == null) throw new ApiError(ApiError.NO_ACCOUNT, "No such user");
        if (other.idx == me.idx) throw new ApiError(ApiError.BAD_PARAM, "You cannot follow yourself");
        follow(me, other, call.intParam("state", 1) == 1);
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("shortidx", other.prettyId);
        stats.put("followNum", other.follows);
        stats.put("_fansNum", other.fans);
        return stats;
    }

    /**
     * Follows (or unfollows) and moves the counts; a new follow made inside a live room is told to that room
     * (RoomActions.tellFollow). False when nothing changed.
     */
    boolean follow(Account me, Account other, boolean on) {
        Set<Long> mine = follows.computeIfAbsent(me.idx, k -> new LinkedHashSet<>());
        if (on) {
            if (!mine.add(other.idx)) return false;
            me.follows++;
            other.fans++;
            RoomActions.tellFollow(server, me, other);
        } else {
            if (!mine.remove(other.idx)) return false;
            me.follows--;
            other.fans--;
            for (Group g : groups.values()) {
                if (g.owner == me.idx) g.members.remove(other.idx);
            }
        }
        return true;
    }

    /** Whether {@code follower} follows {@code followed}. */
    boolean follows(long follower, long followed) {
        Set<Long> set = follows.get(follower);
        return set != null && set.contains(followed);
    }

    /** The anchors the signed-in user follows, as AnchorProfile: on air ones with their room, the others offline. */
    private Object followedAnchors(Call call) {
        Account me = call.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (long idx : follows.getOrDefault(me.idx, new LinkedHashSet<>())) {
            Account a = server.accounts().get(idx);
            if (a == null) continue;
            LiveRooms.Room room = server.rooms().roomOf(idx);
            list.add(room != null ? LiveRooms.profile(room) : LiveRooms.profile(a));
        }
        return list;
    }

    /** gid 0: the caller's groups; gid > 0: that group's members. PageResult<FriendGroup> {"list":[{id,useridx,groupname}]}. */
    private Object groupInfo(Call call) {
        Account me = call.requireUser();
        int gid = call.intParam("gid", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        if (gid == 0) {
            for (Group g : groups.values()) {
                if (g.owner == me.idx) list.add(row(g, g.owner));
            }
        } else {
            Group g = own(me, gid);
            for (long member : g.members) list.add(row(g, member));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("totalCount", list.size());
        page.put("totalPage", 1);
        return page;
    }

    /** action 1 creates (groupname), 2 renames (id, groupname), 3 deletes (id); answers the group's id. */
    private Object groupPut(Call call) {
        Account me = call.requireUser();
        int action = call.intParam("action", 1);
        if (action == 1) {
            Group g = new Group(nextGroupId++, me.idx, call.require("groupname", "name"));
            groups.put(g.id, g);
            return g.id;
        }
        Group g = own(me, call.intParam("id", 0));
        if (action == 2) {
            g.name = call.require("groupname", "name");
        } else {
            groups.remove(g.id);
        }
        return g.id;
    }

    /** action 1 puts the user uidx into the group id, 2 takes them out; answers a message. */
    private Object groupUserPut(Call call) {
        Account me = call.requireUser();
        Group g = own(me, call.intParam("id", 0));
        long uidx = call.longParam("uidx", 0);
        if (call.intParam("action", 1) == 1) {
            if (!follows(me.idx, uidx)) throw new ApiError(ApiError.BAD_PARAM, "A group holds users you follow");
            g.members.add(uidx);
            return ApiReply.message("Added to " + g.name);
        }
        if (!g.members.remove(uidx)) throw new ApiError(ApiError.BAD_PARAM, "This user is not in the group");
        return ApiReply.message("Removed from " + g.name);
    }

    /**
     * userIdx (the caller) + page (from 1): who follows the caller, latest first, as ListResult {"counts": the
     * number of pages, "list": [AnchorInfo]}; hufan 1 where the caller follows them back.
     */
    private Object fansList(Call call) {
        Account me = call.requireUser();
        List<Long> fans = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : follows.entrySet()) {
            if (e.getValue().contains(me.idx)) fans.add(0, e.getKey());
        }
        int pages = Math.max(1, (fans.size() + LiveRooms.PAGE_SIZE - 1) / LiveRooms.PAGE_SIZE);
        int from = Math.min(fans.size(), (Math.max(call.intParam("page", 1), 1) - 1) * LiveRooms.PAGE_SIZE);
        List<Map<String, Object>> list = new ArrayList<>();
        for (long idx : fans.subList(from, Math.min(fans.size(), from + LiveRooms.PAGE_SIZE))) {
            Account a = server.accounts().get(idx);
            if (a != null) list.add(user(a, follows(me.idx, idx)));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("counts", pages);
        result.put("list", list);
        return result;
    }

    /** The users the caller follows, in the order followed, as PageResult<AnchorInfo> (hufan 1: followed). */
    private Object followList(Call call) {
        Account me = call.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (long idx : follows.getOrDefault(me.idx, new LinkedHashSet<>())) {
            Account a = server.accounts().get(idx);
            if (a != null) list.add(user(a, true));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("totalCount", list.size());
        page.put("totalPage", 1);
        return page;
    }

    /** A user as AnchorInfo reads it; followed: whether the caller follows them (hufan). */
    private static Map<String, Object> user(Account a, boolean followed) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("useridx", a.idx);
        m.put("myname", a.nickname);
        m.put("smallpic", a.avatar);
        m.put("signatures", a.signature);
        m.put("gender", a.sex);
        m.put("level", a.level);
        m.put("grade", a.grade);
        m.put("hufan", followed ? 1 : 0);
        return m;
    }

    private Group own(Account me, int gid) {
        Group g = groups.get(gid);
        if (g == null || g.owner != me.idx) throw new ApiError(ApiError.BAD_PARAM, "No such group");
        return g;
    }

    private static Map<String, Object> row(Group g, long useridx) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("useridx", useridx);
        m.put("groupname", g.name);
        return m;
    }
}

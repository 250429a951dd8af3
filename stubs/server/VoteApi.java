// Part of the local stand-in for the app's backend (the real server is not available): the vote page of the
// multi-person vote rooms, which the room's vote entry opens on vote.example with the user's token. The page
// lists the users on the mic seats with their votes; a vote (useridx) is one per user and may change; the owner or an
// admin ends the vote with a lottery among the voters (draw=1, num winners, title the prize): everyone in the room
// gets in 2200 (LotteryResult JSON: title, rangeType 0, joinNum, num, users [{useridx, headpic, nickname}]).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

final class VoteApi {

    static final String PAGE = "/performVote";

    private final LocalServer server;
    private final Random random = new Random();

    VoteApi(LocalServer server) {
        this.server = server;
        server.route(PAGE, this::page);
    }

    /** token (+ useridx: a vote for that seat user; + draw=1, num, title: the owner's lottery): the vote page. */
    private Object page(Call call) {
        Account me = server.accounts().bySessionToken(call.param("token"));
        if (me == null) return html("Vote", "<p>Please sign in again.</p>");
        LiveRooms.Room room = server.rooms().roomWith(me);
        Hosting.MultiRoom multi = room == null || room.roomType != LiveRooms.MULTI_ROOM
                ? null : server.hosting().multiRoom(room.roomId);
        if (multi == null || multi.roomType != 1) return html("Vote", "<p>This room has no vote.</p>");
        StringBuilder body = new StringBuilder();
        long choice = call.longParam("useridx", 0);
        if (choice != 0) {
            if (multi.seatOf(choice) < 0) throw new ApiError(ApiError.BAD_PARAM, "Not on a seat: " + choice);
            multi.votes.put(me.idx, choice);
            body.append("<p>Your vote is counted.</p>");
        }
        boolean manager = room.anchor.idx == me.idx || server.rooms().isAdmin(room.roomId, me.idx);
        if (call.intParam("draw", 0) == 1) {
            if (!manager) throw new ApiError(ApiError.BAD_PARAM, "Only the room's owner or admins draw");
            if (multi.votes.isEmpty()) throw new ApiError(ApiError.CONFLICT, "Nobody has voted yet");
            String title = call.param("title");
            draw(room, multi, Math.max(call.intParam("num", 1), 1), title == null || title.trim().isEmpty() ? "Vote prize" : title.trim());
            body.append("<p>The winners are drawn.</p>");
        }
        String link = PAGE + "?token=" + call.param("token");
        body.append("<ul>");
        for (Hosting.Seat seat : multi.seats) {
            Account a = seat.user == 0 ? null : server.accounts().get(seat.user);
            if (a == null) continue;
            int votes = Collections.frequency(new ArrayList<>(multi.votes.values()), a.idx);
            body.append("<li>").append(esc(a.nickname)).append(": ").append(votes).append(" votes <a href=\"").append(link)
                    .append("&useridx=").append(a.idx).append("\">Vote</a></li>");
        }
        body.append("</ul>");
        if (manager) body.append("<p><a href=\"").append(link).append("&draw=1\">Draw a winner among the voters</a></p>");
        return html("Vote: " + esc(multi.name), body.toString());
    }

    /** Draws up to num winners among the voters and tells the room (2200); the vote starts again. */
    private void draw(LiveRooms.Room room, Hosting.MultiRoom multi, int num, String title) {
        List<Long> voters = new ArrayList<>(multi.votes.keySet());
        Collections.shuffle(voters, random);
        JsonArray users = new JsonArray();
        for (long idx : voters.subList(0, Math.min(num, voters.size()))) {
            Account a = server.accounts().get(idx);
            JsonObject u = new JsonObject();
            u.addProperty("useridx", a.idx);
            u.addProperty("headpic", a.avatar);
            u.addProperty("nickname", a.nickname);
            users.add(u);
        }
        JsonObject result = new JsonObject();
        result.addProperty("title", title);
        result.addProperty("rangeType", 0);
        result.addProperty("joinNum", voters.size());
        result.addProperty("num", users.size());
        result.add("users", users);
        multi.votes.clear();
        RoomActions.toRoom(room, 2200, new PacketWriter().putText(result.toString()));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static HttpResponse html(String title, String body) {
        return HttpResponse.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): the mini-games hall (job
// J19). /Game/GameList lists the games the operator put (GameEntry: id, title, imgUrl, linkUrl, isBsGame), each
// game's page is a plain HTML page on the game host (http://game.example/games/<id>, opened with the player's useridx
// and token), and the game service's /v1/api/get_code (service.example, game.example) hands a signed-in player a
// one-time code for a game. Empty until games are put.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class GameApi {

    /** The game pages' host and path: linkUrl = GAME_PAGES + id. */
    static final String GAME_PAGES = "http://game.example/games/";

    private final LocalServer server;
    private final Map<Integer, Map<String, Object>> games = new LinkedHashMap<>();
    /** Codes handed out: code -> {useridx, game id}. */
    private final Map<String, long[]> codes = new LinkedHashMap<>();

    GameApi(LocalServer server) {
        this.server = server;
        server.route("/Game/GameList", call -> new ArrayList<>(games.values()));
        server.route("/v1/api/get_code", this::code);
    }

    /** Puts a game in the hall (in the order put) and serves its page. */
    public void addGame(int id, String title, String imgUrl) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("title", title);
        g.put("imgUrl", imgUrl);
        g.put("linkUrl", GAME_PAGES + id);
        g.put("isBsGame", false);
        synchronized (server.lock()) {
            games.put(id, g);
            server.route("/games/" + id, call -> page(call, title));
        }
    }

    /** The codes handed out so far, each with its {useridx, game id}. */
    public Map<String, long[]> codes() {
        synchronized (server.lock()) {
            return new LinkedHashMap<>(codes);
        }
    }

    /** useridx + webtoken (a live session of that user), game_id (when the page names one): a new code. */
    private Object code(Call call) {
        long idx = call.longParam("useridx", 0);
        Account a = server.accounts().bySession(idx, call.require("webtoken"));
        if (a == null) throw new ApiError(ApiError.NOT_SIGNED_IN, "Please sign in again");
        String code = UUID.randomUUID().toString().replace("-", "");
        String game = call.param("game_id");
        codes.put(code, new long[]{a.idx, game != null && game.matches("\\d+") ? Long.parseLong(game) : 0});
        return code;
    }

    /** The game's page, for the player named by useridx. */
    private Object page(Call call, String title) {
        Account a = server.accounts().get(call.longParam("useridx", 0));
        String player = a == null ? "guest" : a.nickname;
        return HttpResponse.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>Playing as " + player + "</p></body></html>");
    }
}

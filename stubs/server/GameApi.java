// Part of the local stand-in for the app's backend (the real server is not available): the mini-games hall.
// /Game/GameList lists the games the operator put (GameEntry: id, title, imgUrl, linkUrl, isBsGame), each
// game's page is a plain HTML page on the game host (http://game.example/games/<id>, opened with the player's useridx
// and token), and the game service's /v1/api/get_code (service.example, game.example) hands a signed-in player a
// one-time code for a game. The live room's game hall (GameBottomSheet) lists the room games put at
// BS_GAME_LIST, which app configuration item 63 names, each with its package (web-mobile.zip) to download. Empty
// until games are put.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class GameApi {

    /** The game pages' host and path: linkUrl = GAME_PAGES + id. */
    static final String GAME_PAGES = "http://game.example/games/";
    /** The room game hall's list (POST JSON, answered with GameConfig records). */
    static final String BS_GAME_LIST = "http://game.example/v1/api/bs_games";

    private final LocalServer server;
    private final Map<Integer, Map<String, Object>> games = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> roomGames = new LinkedHashMap<>();
    /** Codes handed out: code -> {useridx, game id}. */
    private final Map<String, long[]> codes = new LinkedHashMap<>();

    GameApi(LocalServer server) {
        this.server = server;
        server.route("/Game/GameList", call -> new ArrayList<>(games.values()));
        server.route("/v1/api/get_code", this::code);
        server.route("/v1/api/bs_games", call -> new ArrayList<>(roomGames.values()));
    }

    /**
     * Puts a game in the live room's game hall (in the order put) as GameConfig: game_id, name, preview_url (a
     * picture served here), game_version, download_url (its package, a zip of web-mobile/index.html, served there),
     * spin, player, game_mode, game_orientation, design_width / design_height / safe_height, venue_level. The app
     * finds the hall through app configuration item 63.
     */
    public void addRoomGame(int id, String name) {
        String zip = "/bsgames/" + id + "/web-mobile.zip";
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("game_id", id);
        g.put("name", name);
        g.put("preview_url", "http://game.example/bsgames/" + id + "/preview.png");
        g.put("game_version", "1");
        g.put("download_url", "http://game.example" + zip);
        g.put("spin", new ArrayList<>());
        g.put("player", new ArrayList<>());
        g.put("game_mode", Collections.singletonList(2));
        g.put("game_orientation", 1);
        g.put("design_width", 750);
        g.put("design_height", 1334);
        g.put("safe_height", 1334);
        g.put("venue_level", new ArrayList<>());
        byte[] pack = gamePackage(name);
        byte[] preview = previewPicture();
        synchronized (server.lock()) {
            roomGames.put(id, g);
            server.route(zip, call -> new HttpResponse(200, "OK", "application/zip", pack));
            server.route("/bsgames/" + id + "/preview.png", call -> new HttpResponse(200, "OK", "image/png", preview));
        }
        server.content().putConfig(63, "bs_game_list", BS_GAME_LIST);
    }

    /** A game's preview in the hall: a plain square picture. */
    private static byte[] previewPicture() {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3F51B5));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** A game package: web-mobile/index.html, a page naming the game. */
    private static byte[] gamePackage(String name) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("web-mobile/index.html"));
            zip.write(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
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

// Part of the local stand-in for the app's backend (the real server is not available): the HTTP answers of the
// start path: the socket server list, the app configuration, the update check, splash
// adverts, the agreement pages and the promo activation; and the activity pop-ups the main screen asks for first
// (/Living/GetTispActive, a PageResult).
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StartApi {

    /** The update check HttpWrapper.getAppVersionParams() sends (path chosen by the HTTP layer). */
    static final String VERSION_PATH = "/about/AppVersion";
    /** The advert list HttpWrapper.fetchLivingAdv(type) asks for, and the parameter naming the position. */
    static final String ADVERTS_PATH = "/Living/GetLivingAdv";
    static final String ADVERTS_POSITION = "type";

    private static final String[][] PAGES = {
            {"/about/privacy", "Privacy policy"},
            {"/about/user-agreement", "User agreement"},
            {"/about/anchor-agreement", "Anchor agreement"},
    };

    private final LocalServer server;

    StartApi(LocalServer server) {
        this.server = server;
        server.route("/Living/GetServerInfo", this::serverInfo);
        server.route("/about/AppConfig", call -> server.content().configs());
        server.route(VERSION_PATH, this::version);
        server.route(ADVERTS_PATH, this::adverts);
        server.route("/promo/promo_activate", this::activatePromo);
        server.route("/Living/GetTispActive", call -> Collections.singletonMap("list", server.content().activities()));
        for (String[] page : PAGES) {
            server.route(page[0], call -> page(call, page[1]));
        }
    }

    /** servertype 0: the socket servers, i.e. this server's own port (ServerInfo.port). */
    private Object serverInfo(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (call.intParam("servertype", 0) == 0) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("port", server.port());
            list.add(s);
        }
        return list;
    }

    /** VersionInfo for the version the client reports (parameter or header "version"). */
    private Object version(Call call) {
        String v = call.param("version", "versionName", "appVersion");
        if (v == null) v = call.request.header("version");
        return server.content().versionFor(v == null ? "" : v);
    }

    /** List<BannerInfo> of a position (6 = splash). */
    private Object adverts(Call call) {
        return server.content().adverts(call.intParam(ADVERTS_POSITION, 0));
    }

    /** The salt PromoApi's checksum uses (the app's placeholder). */
    static final String PROMO_SALT = "YOUR_CHECKSUM_SALT";

    /**
     * Records the install (device id, channel, app, version ...); the first one per device counts. chk must be the
     * lowercase hex MD5 of salt + useridx, as app.crypto.Checksum computes it.
     */
    private Object activatePromo(Call call) {
        String device = call.require("deviceid");
        String chk = call.require("chk");
        if (!chk.equalsIgnoreCase(md5(PROMO_SALT + call.require("useridx")))) {
            throw new ApiError(ApiError.BAD_PARAM, "Bad checksum");
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : call.request.params().entrySet()) {
            if (!e.getValue().isEmpty()) params.put(e.getKey(), e.getValue().get(0));
        }
        boolean first = server.content().activate(device, params);
        return ApiReply.message(first ? "Activated" : "Already activated");
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : d) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object page(Call call, String title) {
        String html = server.content().page(call.request.path);
        if (html == null) {
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1></body></html>";
        }
        return HttpResponse.html(html);
    }
}

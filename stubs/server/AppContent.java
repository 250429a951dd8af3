// Part of the local stand-in for the app's backend (the real server is not available): the operator-side content
// the app reads on its start path: the app configuration list (/about/AppConfig, DataItem id/name/data), the published app
// version (update check), splash/banner adverts per position, the agreement pages, the RTC app id handed out in
// the login record, the promo activations received and the official customer service's WeChat id. Empty until set
// through this API, but for two settings of this server: rooms are watched as the anchor's FLV stream (config 68 "0",
// the single-anchor player rather than the RTC one), and the RTC app id.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppContent {

    private final Object lock;
    private final Map<Integer, Map<String, Object>> configs = new LinkedHashMap<>();
    private final Map<Integer, List<Map<String, Object>>> adverts = new HashMap<>();
    private final List<Map<String, Object>> activities = new ArrayList<>();
    private final Map<String, String> pages = new HashMap<>();
    private final Map<String, Map<String, String>> activations = new LinkedHashMap<>();
    private String latestVersion;
    private String downloadUrl = "";
    private String updateInfo = "";
    private boolean forceUpdate;
    private String rtcAppId = "local-rtc";
    private String officialWechat = "";

    AppContent(Object lock) {
        this.lock = lock;
        putConfig(68, "multi_mode", "0");
    }

    /** Sets one configuration item as /about/AppConfig lists it ({"id","name","data"}). */
    public void putConfig(int id, String name, String data) {
        synchronized (lock) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("name", name);
            item.put("data", data);
            configs.put(id, item);
        }
    }

    public void removeConfig(int id) {
        synchronized (lock) {
            configs.remove(id);
        }
    }

    public List<Map<String, Object>> configs() {
        synchronized (lock) {
            return new ArrayList<>(configs.values());
        }
    }

    /** Publishes a new app version; clients reporting an older version are offered it. */
    public void publishVersion(String version, String url, String info, boolean force) {
        synchronized (lock) {
            latestVersion = version;
            downloadUrl = url == null ? "" : url;
            updateInfo = info == null ? "" : info;
            forceUpdate = force;
        }
    }

    /** The update answer (VersionInfo fields) for a client running {@code clientVersion}. */
    public Map<String, Object> versionFor(String clientVersion) {
        synchronized (lock) {
            boolean newer = latestVersion != null && compareVersions(latestVersion, clientVersion) > 0;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("androidUrl", newer ? downloadUrl : "");
            v.put("isForceUpdate", newer && forceUpdate ? 1 : 0);
            v.put("updateInfo", newer ? updateInfo : "");
            v.put("autoAlert", newer ? 1 : 0);
            return v;
        }
    }

    /** Compares dotted version numbers ("1.0.10" > "1.0.9"); a missing or non-numeric part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Adds an advert at a position (6 = splash, 0 = home, 1 = room "more live", 4 = room). Keys as the app's
     * BannerInfo reads them: imgUrl, link, smallpic, bigpic, myname, roomid, useridx, serverid, positionId, flv ...
     */
    public void addAdvert(int position, Map<String, Object> banner) {
        synchronized (lock) {
            Map<String, Object> b = new LinkedHashMap<>(banner);
            b.putIfAbsent("positionId", position);
            adverts.computeIfAbsent(position, k -> new ArrayList<>()).add(b);
        }
    }

    /** Adds an advert with a picture and a link (a web URL, or what BannerInfo's link may hold). */
    public void addAdvert(int position, String imgUrl, String link) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("imgUrl", imgUrl);
        b.put("link", link);
        addAdvert(position, b);
    }

    /**
     * Publishes an activity pop-up (ActivityInfo: id, title, imageUrl, link, status, tispType; type 1 is a notice
     * shown once a day).
     */
    public void addActivity(int id, String title, String imageUrl, String link, int type) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", id);
        a.put("title", title);
        a.put("imageUrl", imageUrl);
        a.put("link", link);
        a.put("status", 1);
        a.put("tispType", type);
        synchronized (lock) {
            activities.add(a);
        }
    }

    public List<Map<String, Object>> activities() {
        synchronized (lock) {
            return new ArrayList<>(activities);
        }
    }

    public void clearAdverts(int position) {
        synchronized (lock) {
            adverts.remove(position);
        }
    }

    public List<Map<String, Object>> adverts(int position) {
        synchronized (lock) {
            List<Map<String, Object>> list = adverts.get(position);
            return list == null ? Collections.emptyList() : new ArrayList<>(list);
        }
    }

    /** Sets the HTML of a page such as "/about/privacy" (paths are case-insensitive). */
    public void putPage(String path, String html) {
        synchronized (lock) {
            pages.put(LocalServer.normalizePath(path), html);
        }
    }

    public String page(String path) {
        synchronized (lock) {
            return pages.get(LocalServer.normalizePath(path));
        }
    }

    /** The RTC app id the login record carries (UserSession2.agoraId). */
    public void setRtcAppId(String id) {
        synchronized (lock) {
            rtcAppId = id == null ? "" : id;
        }
    }

    public String rtcAppId() {
        synchronized (lock) {
            return rtcAppId;
        }
    }

    /** The official customer service's WeChat id (/about/OfficialInfo). */
    public void setOfficialWechat(String id) {
        synchronized (lock) {
            officialWechat = id == null ? "" : id;
        }
    }

    public String officialWechat() {
        synchronized (lock) {
            return officialWechat;
        }
    }
    /** Records a promo activation; true the first time the device id is seen. */
    boolean activate(String deviceId, Map<String, String> params) {
        synchronized (lock) {
            return activations.putIfAbsent(deviceId, params) == null;
        }
    }

    /** Promo activations by device id, with the parameters of the first one. */
    public Map<String, Map<String, String>> activations() {
        synchronized (lock) {
            return new LinkedHashMap<>(activations);
        }
    }
}

// Stands in for the app's backend, which is not available: a small working server on 127.0.0.1 that the tests and
// the start command run. One port serves both the HTTP API (the RxHttp default domain, rxhttp.domain =
// http://127.0.0.1:<port>/) and the binary WebSocket (ws://chat-gateway.example:<port>, the port that
// /Living/GetServerInfo hands out). Every host the app names resolves to 127.0.0.1 through a hosts file
// (HostsFile, -Djdk.net.hosts.file=...). State (accounts, sessions, SMS codes, content) is kept in memory and
// starts empty; tests fill it through this Java API (accounts, content, rooms, gifts, backpack, red packets ...).
//
//   LocalServer server = LocalServer.start();            // any free port; start(8080) for a given one
//   System.setProperty("rxhttp.domain", server.baseUrl());
//   Account a = server.accounts().create("13800000000", "secret1");
//   String code = server.sms().lastCode("13800000000");  // after the app asked for one
//   server.close();
//
// API paths are matched case-insensitively (the app spells them several ways). Answers are HTTP 200 with the
// envelope {"code":100,"msg":"","data":...}; refusals carry another code (ApiError) and a message.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocalServer implements Closeable {

    /** Answers one API path. The result is plain data (wrapped as code 100), an ApiReply or a raw HttpResponse. */
    public interface ApiHandler {
        Object handle(Call call) throws Exception;
    }

    /** The system property the RxHttp stand-in reads its default domain from. */
    public static final String DOMAIN_PROPERTY = "rxhttp.domain";
    /** The system property the one-tap SDK stand-in reads the carrier gateway's base URL from. */
    public static final String CARRIER_GATEWAY_PROPERTY = "onelogin.gateway";
    /** The JDK property naming the hosts file (read once, when the JVM first resolves a name). */
    public static final String HOSTS_PROPERTY = "jdk.net.hosts.file";

    private static final int LOG_SIZE = 500;

    private final Object lock = new Object();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Gson envelopeGson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, ApiHandler> routes = new HashMap<>();
    private final Deque<String> log = new ArrayDeque<>();
    private final Accounts accounts = new Accounts(lock);
    private final SmsCodes sms = new SmsCodes(lock);
    private final AppContent content = new AppContent(lock);
    private final Identities identities = new Identities(lock);
    private final SocketHub sockets = new SocketHub(lock);
    private final LiveRooms rooms = new LiveRooms(lock, sockets);
    private final Progress progress = new Progress(lock, sockets);
    private final NoviceTasks noviceTasks = new NoviceTasks(lock, sockets);
    private final Gifts gifts = new Gifts(lock, content);
    private final Backpack backpack = new Backpack(lock);
    private final RedPackets redPackets = new RedPackets(lock, sockets, rooms);
    private final GoldenEgg goldenEgg = new GoldenEgg(lock, sockets);
    private final Farm farm = new Farm(lock, sockets);
    private final Hosting hosting = new Hosting(lock);
    private final HttpCore http;
    private final GameApi games;
    private final RankApi ranks;
    private final ImSocket im;
    private final ImApi imApi;
    private final HostSocket hostSocket;
    private final PkBattles pk;
    private final Wallet wallet;
    private final FamilyApi families;
    private int port;

    private LocalServer() {
        http = new HttpCore(this::dispatch, (request, connection) -> sockets.attach(connection));
        AccountSocket accountSocket = new AccountSocket(this);
        new AccountApi(this, accountSocket);
        new StartApi(this);
        new HomeApi(this);
        new MomentsApi(this);
        FansApi fans = new FansApi(this);
        new ProfileApi(this);
        RoomSocket roomSocket = new RoomSocket(this);
        new RoomApi(this);
        RoomActions roomActions = new RoomActions(this, roomSocket, fans);
        new RoomActionApi(this);
        new GiftSocket(this, roomActions);
        new GiftApi(this, fans);
        new SearchApi(this);
        new WebPages(this);
        games = new GameApi(this);
        ranks = new RankApi(this);
        im = new ImSocket(this);
        imApi = new ImApi(this);
        hostSocket = new HostSocket(this);
        new HostApi(this);
        pk = new PkBattles(this);
        wallet = new Wallet(this);
        families = new FamilyApi(this);
        new AnchorDataApi(this);
        new MultiRoomSocket(this);
        new VoteApi(this);
        new MultiRoomApi(this);
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static LocalServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static LocalServer start(int port) throws IOException {
        LocalServer server = new LocalServer();
        server.port = server.http.start(port);
        return server;
    }

    public int port() {
        return port;
    }

    /** The HTTP base, for rxhttp.domain: "http://127.0.0.1:<port>/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The socket address the app builds from the port list. */
    public String socketUrl() {
        return "ws://chat-gateway.example:" + port;
    }

    /**
     * Points the RxHttp stand-in of this JVM at the server (rxhttp.domain), and the one-tap SDK stand-in at its
     * carrier gateway route (onelogin.gateway).
     */
    public LocalServer useAsDefaultDomain() {
        System.setProperty(DOMAIN_PROPERTY, baseUrl());
        System.setProperty(CARRIER_GATEWAY_PROPERTY, baseUrl());
        return this;
    }

    /** The lock all handlers run under; hold it to read or change several things at once. */
    public Object lock() {
        return lock;
    }

    public Accounts accounts() {
        return accounts;
    }

    public SmsCodes sms() {
        return sms;
    }

    public AppContent content() {
        return content;
    }

    public Identities identities() {
        return identities;
    }

    public SocketHub sockets() {
        return sockets;
    }

    public LiveRooms rooms() {
        return rooms;
    }

    public Progress progress() {
        return progress;
    }

    public NoviceTasks noviceTasks() {
        return noviceTasks;
    }

    public Gifts gifts() {
        return gifts;
    }

    public Backpack backpack() {
        return backpack;
    }

    public RedPackets redPackets() {
        return redPackets;
    }

    /** The golden egg game's results. */
    public GoldenEgg goldenEgg() {
        return goldenEgg;
    }

    /** The farm / tree game. */
    public Farm farm() {
        return farm;
    }

    /** What the anchors set for their broadcasts, and their multi-person rooms. */
    public Hosting hosting() {
        return hosting;
    }

    /** The PK battles between anchors, their settings and records. */
    public PkBattles pk() {
        return pk;
    }

    /** Coins and income, exchanges, bank cards, VIPs and the pay page. */
    public Wallet wallet() {
        return wallet;
    }

    /** Family invite tokens, pictures and the days on air of the families' anchors. */
    public FamilyApi families() {
        return families;
    }

    HostSocket hostSocket() {
        return hostSocket;
    }

    /** The mini-games hall: the games put and the codes handed out. */
    public GameApi games() {
        return games;
    }

    /** The leaderboards: record coins spent here. */
    public RankApi ranks() {
        return ranks;
    }

    /** Private chat and the notices the server pushes. */
    public ImSocket im() {
        return im;
    }

    ImApi imApi() {
        return imApi;
    }

    /** Registers (or replaces) the handler of an API path; any method; matched case-insensitively. */
    public void route(String path, ApiHandler handler) {
        synchronized (lock) {
            routes.put(normalizePath(path), handler);
        }
    }

    /** "METHOD /path" of the last requests, oldest first. */
    public List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    @Override
    public void close() {
        http.stop();
        redPackets.close();
        pk.close();
    }

    /** Lower case, one leading slash, no repeated or trailing slashes. */
    static String normalizePath(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase(Locale.ROOT);
    }

    private HttpResponse dispatch(HttpRequest request) {
        synchronized (log) {
            log.addLast(request.method + " " + request.path);
            if (log.size() > LOG_SIZE) log.removeFirst();
        }
        Object result;
        synchronized (lock) {
            ApiHandler handler = routes.get(normalizePath(request.path));
            if (handler == null) {
                return envelope(404, "Not Found", 404, "No such path: " + request.path, null);
            }
            try {
                result = handler.handle(new Call(request, this));
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                return envelope(500, "Server error: " + e, null);
            }
        }
        if (result instanceof HttpResponse) return (HttpResponse) result;
        ApiReply reply = result instanceof ApiReply ? (ApiReply) result : ApiReply.ok(result);
        return envelope(reply.code, reply.msg, reply.data);
    }

    private HttpResponse envelope(int code, String msg, Object data) {
        return envelope(200, "OK", code, msg, data);
    }

    private HttpResponse envelope(int status, String reason, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        return new HttpResponse(status, reason, "application/json; charset=utf-8",
                envelopeGson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The start command: {@code java server.LocalServer [--port N] [--hosts FILE] [--account PHONE:PASSWORD ...]}.
     * Without --account it creates the default account 13800000000 / 123456 (idx 1000001). It prints the settings
     * the app's JVM needs and runs until stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = 0;
        Path hosts = null;
        List<String[]> wanted = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[++i]);
                    break;
                case "--hosts":
                    hosts = Paths.get(args[++i]);
                    break;
                case "--account": {
                    String[] pair = args[++i].split(":", 2);
                    wanted.add(new String[]{pair[0], pair.length > 1 ? pair[1] : null});
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown argument " + args[i]
                            + " (use --port N, --hosts FILE, --account PHONE:PASSWORD)");
            }
        }
        if (wanted.isEmpty()) wanted.add(new String[]{"13800000000", "123456"});
        LocalServer server = start(port);
        for (String[] w : wanted) {
            Account a = server.accounts().create(w[0], w[1]);
            System.out.println("account idx=" + a.idx + " phone=" + a.phone + " password=" + a.password);
        }
        if (hosts != null) HostsFile.write(hosts);
        Map<String, String> props = new LinkedHashMap<>();
        props.put(DOMAIN_PROPERTY, server.baseUrl());
        props.put(CARRIER_GATEWAY_PROPERTY, server.baseUrl());
        if (hosts != null) props.put(HOSTS_PROPERTY, hosts.toAbsolutePath().toString());
        System.out.println("local server on 127.0.0.1:" + server.port() + " (socket " + server.socketUrl() + ")");
        for (Map.Entry<String, String> e : props.entrySet()) System.out.println("-D" + e.getKey() + "=" + e.getValue());
        Thread.currentThread().join();
    }
}

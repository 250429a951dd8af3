// Part of the local stand-in for the app's backend (the real server is not available): the account commands of the
// socket: login 1000 (answered with the 1000 UserInfo record, then 1041 real-name status, 1047 the gender changes
// left, 1023 room password and 1042 ticket permission; refused with 1005), heartbeat 1006, push token 1009, language
// 2094, and the profile edits: nickname 1001, signature 1002, avatar 1004, birthday 1036, location visibility
// 1037, location 1003 and gender 1054 (answered with 1008; a novice task's id there claims the task, NoviceTasks).
// Each edit is kept on the account, so the next user info shows it. Wire layouts are the app's (SocketManager's
// senders, UserInfo, PhoneAuthEvent, GenderModifyEvent).
package server;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class AccountSocket {

    static final long TAKEOVER_VALID_MS = 10 * 60 * 1000L;
    /** Longest nickname (characters) and signature the server takes. */
    static final int NICKNAME_MAX = 15;
    static final int SIGNATURE_MAX = 30;

    private final LocalServer server;
    /** Pending "sign in on this device instead" confirmations: token -> {idx, issued at}. */
    private final Map<String, long[]> takeovers = new HashMap<>();

    AccountSocket(LocalServer server) {
        this.server = server;
        SocketHub hub = server.sockets();
        hub.on(1000, this::login);
        hub.on(1006, (client, packet) -> client.lastHeartbeat = System.currentTimeMillis());
        hub.on(1009, this::pushToken);
        // out 2094, 4 bytes: int32 language code (LanguageManager.languageCode), sent when the app's language changes.
        hub.on(2094, (client, packet) -> client.language = packet.readInt());
        hub.on(1001, this::nickname);
        hub.on(1002, this::signature);
        hub.on(1004, (client, p) -> me(client).avatar = p.readString(256));
        hub.on(1036, this::birthday);
        hub.on(1037, this::visibility);
        hub.on(1003, this::location);
        hub.on(1054, this::gender);
    }

    private Account me(SocketClient client) {
        return server.accounts().get(client.idx);
    }

    /** A refusal the app shows as a toast (in 1025: UTF-8 text). */
    private static void refuse(SocketClient client, String message) {
        client.send(SocketHub.KIND_DATA, 1025, new PacketWriter().putText(message));
    }

    /** out 1001, 64 bytes: the new nickname; answered with in 1001 (the nickname, 64 bytes). */
    private void nickname(SocketClient client, Packet p) {
        String name = p.readString(64).trim();
        if (name.isEmpty() || name.codePointCount(0, name.length()) > NICKNAME_MAX) {
            refuse(client, "A nickname has 1 to " + NICKNAME_MAX + " characters");
            return;
        }
        me(client).nickname = name;
        client.send(SocketHub.KIND_DATA, 1001, new PacketWriter().putString(name, 64));
    }

    /** out 1002, 256 bytes: the new signature; answered with in 1002 (the signature, 256 bytes). */
    private void signature(SocketClient client, Packet p) {
        String sign = p.readString(256);
        if (sign.trim().isEmpty() || sign.codePointCount(0, sign.length()) > SIGNATURE_MAX) {
            refuse(client, "A signature has 1 to " + SIGNATURE_MAX + " characters");
            return;
        }
        me(client).signature = sign;
        client.send(SocketHub.KIND_DATA, 1002, new PacketWriter().putString(sign, 256));
    }

    /** out 1036, 32 bytes: the birthday "yyyy-MM-dd"; answered with in 1036 (the birthday, 32 bytes). */
    private void birthday(SocketClient client, Packet p) {
        String birthday = p.readString(32).trim();
        try {
            LocalDate date = LocalDate.parse(birthday);
            if (date.isAfter(LocalDate.now())) throw new DateTimeException(birthday);
        } catch (DateTimeException e) {
            refuse(client, "Not a birthday: " + birthday);
            return;
        }
        me(client).birthday = birthday;
        client.send(SocketHub.KIND_DATA, 1036, new PacketWriter().putString(birthday, 32));
    }

    /** out 1037, int32: 1 shows the user's location, 0 hides it; answered with in 1037 (the flag). */
    private void visibility(SocketClient client, Packet p) {
        int visible = p.readInt() == 1 ? 1 : 0;
        me(client).locationVisible = visible;
        client.send(SocketHub.KIND_DATA, 1037, new PacketWriter().putInt(visible));
    }

    /**
     * out 1003, 224 bytes (SocketManager.sendLocation): int64 idx | double | double (coordinates) | province 100 | city 100. Kept on the account; the user info shows the city.
     */
    private void location(SocketClient client, Packet p) {
        Account a = me(client);
        p.skip(8 + 16);
        a.province = p.readString(100).trim();
        a.city = p.readString(100).trim();
    }

    /**
     * out 1054, 8 bytes (SocketManager.sendSetting): int32 the new gender | 4 zero bytes. Takes one of the account's
     * gender changes; answered with in 1008 (GenderModifyEvent: int64 idx | int32 gender).
     */
    private void gender(SocketClient client, Packet p) {
        int sex = p.readInt();
        Account a = me(client);
        if (server.noviceTasks().claim(client, a, sex)) return;
        if (a.genderChangesLeft <= 0) {
            refuse(client, "You cannot change your gender any more");
            return;
        }
        a.genderChangesLeft--;
        a.sex = sex;
        client.send(SocketHub.KIND_DATA, 1008, new PacketWriter().putLong(a.idx).putInt(sex));
    }

    /**
     * out 1000, 384 bytes: account 50 | password 34 | int32 0 | model 64 | androidId 64 | channel 32 | version 20 |
     * sdk 20 | 20 zero bytes | int32 loginType | int32 language | int32 firstLogin | package 64.
     * The account is an idx or a bound phone; the password is the account password or a live session token.
     */
    private void login(SocketClient client, Packet p) {
        String name = p.readString(50);
        String password = p.readString(34);
        p.skip(4);
        client.model = p.readString(64);
        client.androidId = p.readString(64);
        client.channel = p.readString(32);
        client.version = p.readString(20);
        client.sdk = p.readString(20);
        p.skip(20);
        client.loginType = p.remaining() >= 4 ? p.readInt() : 0;
        client.language = p.remaining() >= 4 ? p.readInt() : 0;
        client.firstLogin = p.remaining() >= 4 ? p.readInt() : 0;
        client.packageName = p.readString(64);

        Accounts accounts = server.accounts();
        Account account = accounts.byLoginName(name);
        String token = null;
        boolean newSession = false;
        if (account != null && !password.isEmpty()) {
            if (accounts.bySession(account.idx, password) != null) {
                token = password;
            } else if (account.password != null && account.password.equals(password)) {
                token = accounts.openSession(account);
                newSession = true;
            }
        }
        if (token == null) {
            client.send(SocketHub.KIND_DATA, 1005, SocketHub.loginFailure(1, account == null ? 0 : account.idx, "",
                    "Wrong account or password"));
            return;
        }

        // The same account online on another device: ask this one whether to take over (1005 code 2); the app
        // confirms through /coreApi/v1/LogOut/UpdateLiveLogOut with this token. The same device simply replaces
        // its old connection.
        boolean elsewhere = false;
        for (SocketClient other : server.sockets().clients(account.idx)) {
            if (other == client) continue;
            if (other.androidId.equals(client.androidId)) {
                other.idx = 0;
                other.close();
            } else {
                elsewhere = true;
            }
        }
        if (elsewhere) {
            if (newSession) accounts.closeSession(token);
            String takeover = Accounts.newToken();
            takeovers.put(takeover, new long[]{account.idx, System.currentTimeMillis()});
            client.send(SocketHub.KIND_DATA, 1005, SocketHub.loginFailure(2, account.idx, takeover,
                    "This account is signed in on another device. Sign in on this device instead?"));
            return;
        }

        client.idx = account.idx;
        client.token = token;
        client.send(SocketHub.KIND_DATA, 1000, userInfo(account, token));
        client.send(SocketHub.KIND_DATA, 1041, new PacketWriter().putInt(account.realNameStatus));
        client.send(SocketHub.KIND_DATA, 1047, new PacketWriter().putInt(account.genderChangesLeft));
        // The own room's settings: its password (may be set) and the permission to ask for tickets.
        client.send(SocketHub.KIND_DATA, 1023, RoomSocket.roomPassword(account));
        client.send(SocketHub.KIND_DATA, 1042, new PacketWriter().putInt(1));
        server.noviceTasks().sendList(client);
        server.wallet().sendVip(client, account);
    }

    /** out 1009, 220 bytes: int64 idx | pushType 20 | token 64 | 64 zero bytes | agoraId 64. */
    private void pushToken(SocketClient client, Packet p) {
        p.readLong();
        String type = p.readString(20);
        String token = p.readString(64);
        Account a = server.accounts().get(client.idx);
        if (a != null) {
            a.pushType = type;
            a.pushToken = token;
        }
    }

    /**
     * The in-1000 record (588 bytes) in the order app/socket/UserInfo reads it. Each slot carries what
     * LoginManager.saveUserInfo stores from it (the comments name the UserInfo field, then the stored value).
     */
    PacketWriter userInfo(Account a, String token) {
        List<Hosting.MultiRoom> owned = server.hosting().ownedMultiRooms(a);
        Hosting.MultiRoom multi = owned.isEmpty() ? null : owned.get(0);
        return new PacketWriter()
                .putLong(a.idx)                     // userIdx -> idx
                .putString(a.nickname, 64)          // nickname -> nickname
                .putInt(a.level)                    // level -> level
                .putString(a.signature, 128)        // avatarUrl -> sign
                .putInt(a.fans)                     // gender -> fansNum
                .putInt(a.follows)                  // age -> followNum
                .putString(a.avatar, 200)           // signature -> photo
                .putInt(a.sex)                      // status -> sex
                .putLong(a.coins)                   // createTime -> cash
                .putInt(a.grade)                    // rank -> gradeLevel
                .putString(token, 36)               // sessionId -> webToken
                .putLong(a.phoneAsNumber())         // expireTime -> phoneNum (when > 0)
                .putDouble(a.income)                // balance -> hot
                .putInt(LiveRooms.SERVER_ID)        // vipLevel -> serverId
                .putLong(LiveRooms.roomIdOf(a))     // roomId -> roomId (the own room, going live)
                .putInt(0)                          // seatNo -> rtmpId
                .putInt(0)                          // isMuted -> family
                .putInt(a.prettyId)                 // coins -> shortIdx
                .putInt(a.prettyIdColor)            // score -> shortColor
                .putInt(a.headFrameId)              // giftCount -> headId
                .putInt(0)                          // fansCount -> shortGoodsId
                .putInt(a.locationVisible)          // followCount -> gps
                .putString(a.birthday, 32)          // country -> birthday
                .putLong(a.familyId)                // lastOnline -> familyId
                .putInt(multi == null ? -1 : LiveRooms.SERVER_ID) // category -> mvServerId
                .putLong(multi == null ? -1 : multi.roomId) // updateTime -> mvRoomId (the first multi room owned)
                .putString(server.content().rtcAppId(), 64); // title -> agoraId
    }

    /** Uses up a take-over token of the account; false when unknown or expired. */
    boolean redeemTakeover(long idx, String token) {
        long now = System.currentTimeMillis();
        for (Iterator<long[]> it = takeovers.values().iterator(); it.hasNext(); ) {
            if (now - it.next()[1] > TAKEOVER_VALID_MS) it.remove();
        }
        long[] t = takeovers.get(token);
        if (t == null || t[0] != idx) return false;
        takeovers.remove(token);
        return true;
    }
}

// Part of the local stand-in for the app's backend (the real server is not available): private chat over the socket
// and the notices the server pushes. IM frames are of kind 6. Wire layouts are the app's:
// SocketManager.sendJson / sendMsgAck / sendMsgState / sendSubscribe, and what its dispatch reads for 320001, 320003
// and 320008 (the Conversation JSON: msgId, localId, type, timestamp, text, attach, user, retry).
// Messages are kept in memory, empty at start. A message is delivered at once to the receiver's open connections; one
// its receiver has not acknowledged (320002 / 320004) is handed over again, as a 320003 batch, when the receiver
// subscribes to that conversation (320008, as the app does when it opens the chat).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class ImSocket {

    /** The sender of the notices about likes and comments on one's moments (the app's isSpecialUserIdA). */
    public static final long INTERACT_IDX = 10101L;
    /** The system sender (the app's isSpecialUserIdB): its conversation has no input. */
    public static final long SYSTEM_IDX = 10000L;
    /** Conversation types (Conversation.type): text, image, voice, moment notice. */
    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    public static final int VOICE = 3;
    public static final int MOMENT = 7;

    /** One message between two users, as the server keeps it. */
    public static final class Message {
        public final long msgId;
        public final long from;
        public final long to;
        public final int type;
        public final long timestamp;
        /** The Conversation JSON the receiver gets (no localId). */
        final JsonObject body;
        /** The receiver's app has acknowledged it (320002, or 320004 for a batch). */
        public boolean delivered;
        /** The receiver has opened the conversation since (320008 state 0). */
        public boolean read;

        Message(long msgId, long from, long to, int type, long timestamp, JsonObject body) {
            this.msgId = msgId;
            this.from = from;
            this.to = to;
            this.type = type;
            this.timestamp = timestamp;
            this.body = body;
        }

        public String text() {
            JsonElement t = body.get("text");
            return t == null || t.isJsonNull() ? null : t.getAsString();
        }

        /** The attachment's url (an uploaded image or voice file), or null. */
        public String url() {
            JsonElement a = body.get("attach");
            if (a == null || !a.isJsonObject()) return null;
            JsonElement u = a.getAsJsonObject().get("url");
            return u == null || u.isJsonNull() ? null : u.getAsString();
        }
    }

    private final LocalServer server;
    /** Oldest first. */
    private final List<Message> messages = new ArrayList<>();
    private long lastMsgId;

    ImSocket(LocalServer server) {
        this.server = server;
        SocketHub hub = server.sockets();
        hub.on(320001, this::send);
        hub.on(320002, this::ack);
        hub.on(320004, this::batchAck);
        hub.on(320008, this::subscribe);
    }

    /** Every message so far, oldest first. */
    public List<Message> messages() {
        synchronized (server.lock()) {
            return new ArrayList<>(messages);
        }
    }

    /**
     * Sends a message as the server: from a user or a system sender ({@link #INTERACT_IDX}, {@link #SYSTEM_IDX}) to
     * {@code to}, as in 320001 when the receiver is online. Returns the message.
     */
    public Message deliver(long from, long to, int type, String text) {
        synchronized (server.lock()) {
            JsonObject c = new JsonObject();
            c.addProperty("type", type);
            c.addProperty("text", text);
            // The highlights (links) in the text, which the app's notice rows read as a JSON array: none.
            JsonObject attach = new JsonObject();
            attach.addProperty("android", "[]");
            c.add("attach", attach);
            return store(0, from, to, c);
        }
    }

    /**
     * Pushes a notice to the account's connections: 1025 and 9999 show as a toast, 1030 is the app's
     * ServerNoticeEvent, 10039 its MessageNotifyEvent. Returns how many connections got it.
     */
    public int notice(long idx, int command, String text) {
        PacketWriter w = new PacketWriter();
        switch (command) {
            case 9999:
                // int32 0 (shown) | text
                w.putInt(0).putText(text);
                break;
            case 1025:
            case 1030:
            case 10039:
                w.putText(text);
                break;
            default:
                throw new IllegalArgumentException("not a notice command: " + command);
        }
        synchronized (server.lock()) {
            return server.sockets().send(idx, SocketHub.KIND_DATA, command, w);
        }
    }

    /**
     * Cuts the account's connections without a close frame, as a network failure does: the app sees its socket fail
     * (and connects again a moment later). Returns how many were cut.
     */
    public int dropConnections(long idx) {
        List<SocketClient> clients = server.sockets().clients(idx);
        for (SocketClient c : clients) c.connection.closeSocket();
        return clients.size();
    }

    /**
     * out 320001: int32 topic | int64 sender | int64 receiver | 64 zero bytes | 256 zero bytes | int32 length of the
     * JSON + 1 | the Conversation JSON | NUL. The sender's connections get it back (in 320001 with their localId, and
     * retry when it was a resend) with the server's msgId and time; the receiver's get it as a new message.
     */
    private void send(SocketClient client, Packet p) {
        int topic = p.readInt();
        p.readLong();
        long to = p.readLong();
        p.skip(64 + 256);
        String json = p.readString(p.readInt());
        JsonObject c;
        try {
            c = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (server.accounts().get(to) == null) return;
        long localId = c.has("localId") ? c.get("localId").getAsLong() : 0;
        int retry = c.has("retry") ? c.get("retry").getAsInt() : 0;
        Message m = store(topic, client.idx, to, c);
        JsonObject echo = m.body.deepCopy();
        echo.addProperty("localId", localId);
        echo.addProperty("retry", retry);
        server.sockets().send(client.idx, SocketHub.KIND_IM, 320001, conversation(topic, client.idx, to, echo));
    }

    /** Keeps a new message (server msgId and time, the sender's profile) and hands it to the receiver. */
    private Message store(int topic, long from, long to, JsonObject c) {
        JsonObject body = new JsonObject();
        long now = System.currentTimeMillis();
        Message m = new Message(++lastMsgId, from, to, c.has("type") ? c.get("type").getAsInt() : TEXT, now, body);
        body.addProperty("msgId", m.msgId);
        body.addProperty("type", m.type);
        body.addProperty("timestamp", now);
        body.add("text", c.has("text") ? c.get("text") : null);
        body.add("attach", c.has("attach") && c.get("attach").isJsonObject() ? c.get("attach") : new JsonObject());
        JsonObject user = new JsonObject();
        user.addProperty("useridx", from);
        user.addProperty("nickname", name(from));
        user.addProperty("headPic", head(from));
        body.add("user", user);
        messages.add(m);
        server.sockets().send(to, SocketHub.KIND_IM, 320001, conversation(topic, to, from, body));
        return m;
    }

    /** out 320002, 24 bytes: int64 msgId | int64 receiver | int64 sender: the receiver's app has the message. */
    private void ack(SocketClient client, Packet p) {
        long msgId = p.readLong();
        for (Message m : messages) {
            if (m.msgId == msgId && m.to == client.idx) m.delivered = true;
        }
    }

    /** out 320004, 28 bytes: int64 backMsgId | int64 receiver | int64 sender | int32 state: a 320003 batch arrived. */
    private void batchAck(SocketClient client, Packet p) {
        long back = p.readLong();
        p.readLong();
        long other = p.readLong();
        for (Message m : messages) {
            if (m.to == client.idx && m.from == other && m.msgId <= back) m.delivered = true;
        }
    }

    /**
     * out 320008, 12 bytes: int64 the other user | int32 state. State 0: the user has the conversation open; the
     * other's messages to the user count as read, and the other's connections learn it (in 320008: int64 the
     * reader), which their app answers with state 1. Either way, messages from the other that the user's app has
     * not acknowledged come now as one 320003: int32 state | int64 user | int64 other | name 64 | head 256 | int32
     * length | {"backMsgId":<last msgId>,"arr":[Conversation JSON, oldest first]}.
     */
    private void subscribe(SocketClient client, Packet p) {
        long other = p.readLong();
        int state = p.readInt();
        long me = client.idx;
        JsonArray pending = new JsonArray();
        long back = 0;
        boolean newlyRead = false;
        for (Message m : messages) {
            if (m.from != other || m.to != me) continue;
            if (!m.delivered) {
                pending.add(m.body);
                back = m.msgId;
            }
            if (state == 0 && !m.read) {
                m.read = true;
                newlyRead = true;
            }
        }
        if (pending.size() > 0) {
            JsonObject batch = new JsonObject();
            batch.addProperty("backMsgId", back);
            batch.add("arr", pending);
            client.send(SocketHub.KIND_IM, 320003, header(new PacketWriter().putInt(state), me, other)
                    .putInt(utf8(batch.toString()).length).putText(batch.toString()));
        }
        if (newlyRead) server.sockets().send(other, SocketHub.KIND_IM, 320008, new PacketWriter().putLong(me));
    }

    /** in 320001: int32 topic | int64 user | int64 other | other's name 64 | other's head 256 | int32 length | JSON. */
    private PacketWriter conversation(int topic, long user, long other, JsonObject body) {
        byte[] json = utf8(body.toString());
        return header(new PacketWriter().putInt(topic), user, other).putInt(json.length).putBytes(json);
    }

    private PacketWriter header(PacketWriter w, long user, long other) {
        return w.putLong(user).putLong(other).putString(name(other), 64).putString(head(other), 256);
    }

    private String name(long idx) {
        if (idx == INTERACT_IDX) return "Interactions";
        if (idx == SYSTEM_IDX) return "System";
        Account a = server.accounts().get(idx);
        return a == null ? "" : a.nickname;
    }

    private String head(long idx) {
        Account a = server.accounts().get(idx);
        return a == null ? "" : a.avatar;
    }

    private static byte[] utf8(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}

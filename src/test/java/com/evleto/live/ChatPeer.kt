package com.evleto.live

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import server.Account
import server.LiveRooms
import server.LocalServer
import java.io.DataInputStream
import java.io.IOException
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * The other user of the chat tests: a plain socket client (the WebSocket upgrade and frames written by hand) that signs in and chats with the app's frames, as
 * SocketManager writes and reads them (16-byte little-endian header: length, kind, 0, command; IM frames are kind 6).
 */
class ChatPeer(server: LocalServer, val account: Account, password: String) : AutoCloseable {

    /** A packet the server sent. */
    class Frame(val kind: Int, val command: Int, val payload: ByteBuffer)

    /** A chat message as in 320001/320003: the conversation's users and the Conversation JSON. */
    class Message(val userId: Long, val otherId: Long, val json: JsonObject) {
        val msgId get() = json["msgId"].asLong
        val type get() = json["type"].asInt
        val text: String? get() = json["text"]?.takeIf { !it.isJsonNull }?.asString
        val fromId get() = json.getAsJsonObject("user")["useridx"].asLong
        val url: String? get() = json.getAsJsonObject("attach")?.get("url")?.takeIf { !it.isJsonNull }?.asString
        val sec get() = json.getAsJsonObject("attach")?.get("sec")?.asInt ?: 0
    }

    val frames = CopyOnWriteArrayList<Frame>()
    private val socket = Socket("127.0.0.1", server.port())
    private val input = DataInputStream(socket.getInputStream().buffered())

    init {
        // The WebSocket upgrade (RFC 6455), then a thread that reads the server's (unmasked) binary frames.
        socket.getOutputStream().write(("GET / HTTP/1.1\r\nHost: chat-gateway.example\r\nUpgrade: websocket\r\n" +
            "Connection: Upgrade\r\nSec-WebSocket-Key: ${Base64.getEncoder().encodeToString(ByteArray(16))}\r\n" +
            "Sec-WebSocket-Version: 13\r\n\r\n").toByteArray())
        var line: String
        do {
            line = input.readLine()
        } while (line.isNotEmpty())
        thread(isDaemon = true, name = "peer-${account.idx}") {
            try {
                while (true) {
                    val opcode = input.readUnsignedByte() and 0x0F
                    var len = (input.readUnsignedByte() and 0x7F).toLong()
                    if (len == 126L) len = input.readUnsignedShort().toLong() else if (len == 127L) len = input.readLong()
                    val data = ByteArray(len.toInt()).also { input.readFully(it) }
                    if (opcode != 2) continue
                    val b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                    b.int
                    val kind = b.int
                    b.int
                    val command = b.int
                    frames += Frame(kind, command, b.slice().order(ByteOrder.LITTLE_ENDIAN))
                }
            } catch (e: IOException) {
                // The connection ended.
            }
        }
        // out 1000: account 50 | password 34 | int32 0 | model 64 | androidId 64 | channel 32 | version 20 | sdk 20 |
        // 20 zero bytes | int32 loginType | int32 language | int32 firstLogin | package 64
        val login = buffer(384)
        pad(login, account.idx.toString(), 50); pad(login, password, 34); login.putInt(0)
        pad(login, "peer", 64); pad(login, "peer-${account.idx}", 64); pad(login, "", 32); pad(login, "1.0.0", 20)
        pad(login, "35", 20); login.position(login.position() + 20); login.putInt(0).putInt(0).putInt(0)
        pad(login, "com.js.ls", 64)
        send(0, 1000, login)
        AppRun.waitFor("${account.nickname} signed in") { frames.firstOrNull { it.command == 1000 } }
    }

    /** out 320001: the text to [to], as the app's ConversationViewModel sends it. */
    fun sendText(to: Long, text: String) {
        val now = System.currentTimeMillis()
        val c = JsonObject()
        c.addProperty("msgId", -now)
        c.addProperty("localId", now)
        c.addProperty("type", 0)
        c.addProperty("timestamp", now)
        c.addProperty("text", text)
        c.add("attach", JsonObject())
        c.add("user", JsonObject().apply { addProperty("useridx", account.idx) })
        send(6, 320001, conversation(to, c))
    }

    /** The payload of out 320001: int32 topic | int64 from | int64 to | 320 zero bytes | int32 length + 1 | JSON | NUL. */
    private fun conversation(to: Long, c: JsonObject): ByteBuffer {
        val json = c.toString().toByteArray()
        val b = buffer(json.size + 345)
        b.putInt(0).putLong(account.idx).putLong(to)
        b.position(b.position() + 320)
        b.putInt(json.size + 1).put(json)
        return b.position(b.capacity())
    }

    /** A voice message: [file] uploaded as the app uploads one ("audio" of the chat upload), then sent to [to]. */
    fun sendVoice(server: LocalServer, to: Long, file: ByteArray, sec: Int): String {
        val token = server.accounts().openSession(account)
        val c = java.net.URL(server.baseUrl() + "im/v1/upload").openConnection() as java.net.HttpURLConnection
        val boundary = "peer-${System.nanoTime()}"
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", Base64.getEncoder().encodeToString("${account.idx}.$token".toByteArray()))
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        c.outputStream.use {
            it.write(("--$boundary\r\nContent-Disposition: form-data; name=\"audio\"; filename=\"voice.aac\"\r\n" +
                "Content-Type: audio/aac\r\n\r\n").toByteArray())
            it.write(file)
            it.write("\r\n--$boundary--\r\n".toByteArray())
        }
        val reply = JsonParser.parseString(c.inputStream.use { String(it.readBytes()) }).asJsonObject
        val url = reply.getAsJsonArray("data")[0].asJsonObject["url"].asString
        val now = System.currentTimeMillis()
        val m = JsonObject()
        m.addProperty("msgId", -now)
        m.addProperty("localId", now)
        m.addProperty("type", 3)
        m.addProperty("timestamp", now)
        m.add("attach", JsonObject().apply { addProperty("url", url); addProperty("sec", sec) })
        m.add("user", JsonObject().apply { addProperty("useridx", account.idx) })
        send(6, 320001, conversation(to, m))
        return url
    }

    /**
     * out 2000 as RoomActivity's SocketManager.joinRoom writes it: int64 room | int32 server | int32 0 | int32 room
     * password | int32 ticket mode | 248 zero bytes; the server answers 2001 and, once entered, the user list 2003.
     */
    fun joinRoom(roomId: Long) {
        send(1, 2000, buffer(272).putLong(roomId).putInt(LiveRooms.SERVER_ID).putInt(0).putInt(0).putInt(0).position(272))
        AppRun.waitFor("${account.nickname} in the room") { frames.firstOrNull { it.command == 2003 } }
    }

    /** out 2013, a room chat line as BaseChatFragment sends it: int64 sender | int64 @user | 0 | int64 anchor | 0 | text. */
    fun roomChat(anchor: Long, text: String, to: Long = 0) {
        val bytes = text.toByteArray()
        send(1, 2013, buffer(32 + bytes.size).putLong(account.idx).putLong(to).putInt(0).putLong(anchor).putInt(0).put(bytes))
    }

    /** out 2023, hearts tapped on the room: int64 sender | int64 anchor | int32 taps. */
    fun hearts(anchor: Long, taps: Int) = send(1, 2023, buffer(20).putLong(account.idx).putLong(anchor).putInt(taps))

    /** out 2191, a red packet opened in the rain: int64 sender | 4 zero bytes | int32 red packet | 4 zero bytes. */
    fun grab(redPacket: Int) = send(1, 2191, buffer(20).putLong(account.idx).putInt(0).putInt(redPacket).putInt(0))

    /** The JSON texts of the room frames [command] (2013 chat, 2012 barrage, 2069 broadcast ...) this user got. */
    fun roomJson(command: Int): List<JsonObject> = frames.filter { it.command == command }.map {
        val p = it.payload.duplicate()
        JsonParser.parseString(String(ByteArray(p.remaining()).also { b -> p.get(b) }).trimEnd('\u0000')).asJsonObject
    }

    /** Waits for a room frame [command] matching [p] (its payload, read from the start). */
    fun waitFrame(what: String, command: Int, p: (ByteBuffer) -> Boolean = { true }): ByteBuffer =
        AppRun.waitFor("${account.nickname} to get $what") {
            frames.firstOrNull { it.command == command && p(it.payload.duplicate().order(ByteOrder.LITTLE_ENDIAN)) }
                ?.payload?.duplicate()?.order(ByteOrder.LITTLE_ENDIAN)
        }

    /** out 320008 state 0: this user has the conversation with [other] open. */
    fun openConversation(other: Long) = send(6, 320008, buffer(12).putLong(other).putInt(0))

    /** out 2052 as the app sends it once entered: this user watches [anchor] (the room hears of the entry, in 2130). */
    fun watch(anchor: Long) = send(1, 2052, buffer(32).putLong(anchor).putLong(-1).putLong(anchor).putLong(account.idx))

    /** out 2010 as BaseChatFragment.sendGift writes it: [count] x the gift to [to] in the room of [anchor]. */
    fun sendGift(to: Long, giftId: Int, count: Int, giftType: Int, anchor: Long) =
        send(1, 2010, buffer(40).putLong(account.idx).putLong(to).putInt(giftId).putInt(count).putInt(giftType)
            .putLong(anchor).position(40))

    /** The text payloads (JSON) of the frames [command] this user received, oldest first. */
    fun texts(command: Int): List<String> = frames.filter { it.command == command }.map {
        val p = it.payload.duplicate()
        String(ByteArray(p.remaining()).also { b -> p.get(b) })
    }

    /** The messages this user received from others (320001 and 320003), oldest first. */
    fun received(): List<Message> = frames.flatMap { f ->
        val p = f.payload.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        when (f.command) {
            320001 -> {
                p.int
                val m = Message(p.long, p.long, JsonParser.parseString(skipNames(p)).asJsonObject)
                listOf(m).filter { it.fromId != account.idx }
            }
            320003 -> {
                p.int
                val user = p.long
                val other = p.long
                JsonParser.parseString(skipNames(p)).asJsonObject.getAsJsonArray("arr")
                    .map { Message(user, other, it.asJsonObject) }
            }
            else -> emptyList()
        }
    }

    /** The users whose 320008 (they read this user's messages) arrived, in order. */
    fun readBy(): List<Long> = frames.filter { it.command == 320008 }.map { it.payload.duplicate().order(ByteOrder.LITTLE_ENDIAN).long }

    /** Waits for a received message matching [p]. */
    fun waitMessage(what: String, p: (Message) -> Boolean): Message =
        AppRun.waitFor("${account.nickname} to receive $what") { received().firstOrNull(p) }

    /** out 2000: joins the room [roomId] as the app's sendEnter does (password 0 when none, ticket mode 0). */
    fun enterRoom(roomId: Long, password: Int = 0) =
        send(1, 2000, buffer(272).putLong(roomId).putInt(1).putInt(0).putInt(password).putInt(0).position(272))

    /** out 2014: leaves the room it is in. */
    fun leaveRoom() = send(1, 2014, buffer(4).putInt(1))

    /** Sends a room command (kind 1) with the given payload, as SocketManager's senders write it. */
    fun sendRoom(command: Int, payload: ByteBuffer) = send(1, command, payload)

    /** The payloads of the frames with [command] the server sent, oldest first. */
    fun payloads(command: Int): List<ByteBuffer> =
        frames.filter { it.command == command }.map { it.payload.duplicate().order(ByteOrder.LITTLE_ENDIAN) }

    override fun close() {
        socket.close()
    }

    private fun skipNames(p: ByteBuffer): String {
        p.position(p.position() + 64 + 256)
        val json = ByteArray(p.int).also { p.get(it) }
        return String(json).trimEnd('\u0000')
    }

    private fun send(kind: Int, command: Int, payload: ByteBuffer) {
        payload.flip()
        val frame = buffer(16 + payload.remaining()).putInt(16 + payload.remaining()).putInt(kind).putInt(0).putInt(command)
        frame.put(payload)
        // One final binary frame, masked (with a zero mask) as a client's must be.
        val size = frame.position()
        val header = java.io.ByteArrayOutputStream()
        header.write(0x82)
        if (size < 126) header.write(0x80 or size) else { header.write(0x80 or 126); header.write(size shr 8); header.write(size and 0xFF) }
        header.write(ByteArray(4))
        synchronized(socket) {
            socket.getOutputStream().write(header.toByteArray() + frame.array().copyOf(size))
            socket.getOutputStream().flush()
        }
    }

    fun buffer(size: Int): ByteBuffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    fun pad(b: ByteBuffer, s: String, width: Int) {
        val bytes = s.toByteArray()
        b.put(bytes, 0, minOf(bytes.size, width))
        b.position(b.position() + width - minOf(bytes.size, width))
    }
}

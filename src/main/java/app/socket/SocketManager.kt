/*
 * Encodes and decodes the app's binary socket protocol over a single WebSocket connection. Each
 * outgoing request packs fixed-width little-endian fields into a ByteBuffer, and writePacket puts
 * a 16-byte header in front of it: total length, packet kind, a zero word and the command code.
 * Incoming frames go to handlePacket, which checks that header, wraps the body in a PacketReader
 * and lets dispatch decode it by command code. dispatch then posts the results on EventBus2,
 * passes them to sendMessage, writes them into UserSession or stores them through ChatRepository.
 * login has to run first: it stores the credentials, and when no socket is connected it opens one
 * whose state callback logs in again and starts the 10-second heartbeat. joinRoom records the
 * current room in liveRoom so updateRoom can repeat the join, and leaveRoom clears it.
 */
package app.socket

import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.config.BlacklistManager
import app.config.EventBus2
import app.config.LanguageManager
import app.config.NoviceTaskManager
import app.data.chat.ChatRepository
import app.device.ChannelUtils
import app.device.DeviceUtils
import app.device.ToastUtils
import app.event.KickOutEvent as AdminEvent
import app.event.EventLoginCash as AmountEvent
import app.event.BroadcastEvent
import app.event.GenderModifyEvent
import app.event.MessageNotifyEvent
import app.event.PhoneAuthEvent
import app.event.RedPacketCashEvent
import app.event.LiveDuration as RoomFlagEvent
import app.event.RoomStatusEvent
import app.event.ServerNoticeEvent
import app.event.SexTimesEvent
import app.event.EventEditNick as ShortSignatureEvent
import app.event.EventEditSign as SignatureEvent
import app.event.StateChangeEvent
import app.event.ValueTriple as ValuePair
import app.live.ui.BufferHeader
import app.navigation.putPaddedString
import app.navigation.skipBufferBytes
import app.res.StringRes
import com.evleto.live.AppHolder
import com.evleto.live.model.AnchorSwitch
import com.evleto.live.model.BagItem3
import com.evleto.live.model.BreakEggChat
import com.evleto.live.model.BreakEggResult
import com.evleto.live.model.CashResult
import com.evleto.live.model.ChangeStreamUrl
import com.evleto.live.model.ChannelInfo
import com.evleto.live.model.ChatMessage
import com.evleto.live.model.Conversation
import com.evleto.live.model.CountdownInfo
import com.evleto.live.model.CountdownInfo2
import com.evleto.live.model.EmojiItem
import com.evleto.live.model.EmptyModel
import com.evleto.live.model.FamilyInfo2
import com.evleto.live.model.FarmInfo
import com.evleto.live.model.FarmResult
import com.evleto.live.model.FreeGiftCounts
import com.evleto.live.model.GiftItem
import com.evleto.live.model.GiftMessage
import com.evleto.live.model.GiftNamingInfo
import com.evleto.live.model.GiftNamingSet
import com.evleto.live.model.GiftProgress
import com.evleto.live.model.GiftRecord
import com.evleto.live.model.LaunchPk
import com.evleto.live.model.LiveRoomInfo
import com.evleto.live.model.LiveStatistics
import com.evleto.live.model.LoginRoomPassword
import com.evleto.live.model.LotteryResult
import com.evleto.live.model.MountInfo
import com.evleto.live.model.MvCancelUpPhone
import com.evleto.live.model.MvDownPhone
import com.evleto.live.model.MvInviteUpPhone
import com.evleto.live.model.MvMediaStatus
import com.evleto.live.model.MvPhoneInfo
import com.evleto.live.model.MvRequestUpPhoneList
import com.evleto.live.model.MvRoomName
import com.evleto.live.model.MvUpPhoneRequest
import com.evleto.live.model.OtherUserId
import com.evleto.live.model.PhoneVideoUpResult
import com.evleto.live.model.PkEffectInfo
import com.evleto.live.model.PkEnd
import com.evleto.live.model.PkIncome
import com.evleto.live.model.PkInvite
import com.evleto.live.model.PkMvp
import com.evleto.live.model.PkRankInfo
import com.evleto.live.model.PkStart
import com.evleto.live.model.PlayInfo
import com.evleto.live.model.PlayerId
import com.evleto.live.model.PriceConfig
import com.evleto.live.model.RedPackageCountdown
import com.evleto.live.model.RedPacketRankList
import com.evleto.live.model.RedPacketTransfer
import com.evleto.live.model.ReceivedMessage
import com.evleto.live.model.RoomInfo2
import com.evleto.live.model.RoomWarning
import com.evleto.live.model.ServerPacket
import com.evleto.live.model.Sticker
import com.evleto.live.model.StatusMessage
import com.evleto.live.model.TicketRoomInfo
import com.evleto.live.model.TitleInfo
import com.evleto.live.model.TransferIds
import com.evleto.live.model.TransferRecord
import com.evleto.live.model.TransferResult
import com.evleto.live.model.TypeInfo
import com.evleto.live.model.UrlCount
import com.evleto.live.model.UserDetail
import com.evleto.live.model.UserExpInfo
import com.evleto.live.model.UserGradeInfo
import com.evleto.live.model.UserIdxPair
import com.evleto.live.model.UserInfo2
import com.evleto.live.model.UserProfile4
import com.evleto.live.model.UserProfile6
import com.evleto.live.model.UserRank
import com.evleto.live.model.UserSession
import com.evleto.live.model.UserState
import com.evleto.live.model.UserState2
import com.evleto.live.model.UserStatus
import com.evleto.live.model.UserSummary3
import com.evleto.live.model.UserWallet
import com.evleto.live.model.VipInfo
import com.evleto.live.model.WinRecord
import okio.ByteString
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlin.reflect.typeOf
import org.json.JSONObject
import io.reactivex.rxjava3.disposables.Disposable
import rxhttp.wrapper.utils.GsonUtil

object SocketManager {

    /** This object, for callers that write SocketManager.instance or SocketManager.INSTANCE. */
    val instance: SocketManager get() = this
    val INSTANCE: SocketManager get() = this

    /**
     * Arguments of the last joinRoom call. It is null before any join and after leaveRoom, and in
     * that case updateRoom does nothing.
     */
    private var liveRoom: PacketHeader? = null
    /**
     * account, password and loginType are kept by login so the state callback in connect can log
     * in again without the caller. logout sets them back to null and 0, which stops those
     * automatic logins.
     */
    private var account: String? = null
    /**
     * Subscription of the periodic heartbeat. startHeartbeat disposes the previous one before
     * replacing it, so this field never holds two running timers.
     */
    private var heartbeat: Disposable? = null

    /**
     * The current connection, replaced by connect. writePacket requires it to be non-null.
     */
    private var socket: WebSocketClient? = null
    /**
     * Port strings that connect picks from at random. setPorts fills the list; when it is empty,
     * connect falls back to its built-in default.
     */
    private val ports: ArrayList<String> = ArrayList()
    private var serverType = 0
    private var password: String? = null
    private var loginType = 0

    /**
     * Sends a 4-byte payload holding 1 under code 2014, then forgets the room so a later
     * updateRoom, such as the one after a logged-in 1000 reply, will not rejoin it.
     */
    @JvmStatic
    fun leaveRoom() {
        sendFixedPacket(2014, newBuffer(4).putInt(1))
        liveRoom = null
    }

    /**
     * The payload is a 40-byte fixed part followed by the raw UTF-8 text, with no length field or
     * terminator. The fixed part holds type, own idx, to, sex, barrageType, speed and wage, which
     * is not the parameter order. Example: 5 bytes of content make a 45-byte buffer and a 61-byte
     * frame.
     */
    @JvmStatic
    fun sendBarrage(to: Long, type: Int, barrageType: Int, sex: Int, wage: Long, speed: Int, barrageContent: String) {
        val bytes = barrageContent.toByteArray(Charsets.UTF_8)
        val buf = newBuffer(40 + bytes.size)
        buf.putInt(type).putLong(UserSession.get().idx).putLong(to).putInt(sex).putInt(barrageType).putInt(speed).putLong(wage).put(bytes)
        sendFixedPacket(2136, buf)
    }

    /**
     * Writes 12 bytes (own idx and status), then skips 4 more so the whole 16-byte buffer is sent.
     * writePacket takes the payload length from the position, not the capacity, so trailing bytes
     * that are not skipped over would be dropped.
     */
    @JvmStatic
    fun sendRoomStatus(status: Int) {
        val buf = newBuffer(16)
        buf.putLong(UserSession.get().idx).putInt(status)
        sendFixedPacket(2190, skipBufferBytes(buf, 4))
    }

    /**
     * Uses kind 1 in the frame header. sendDataPacket uses 0 and sendSystemPacket uses 6, and each
     * send method picks one of the three along with its code.
     */
    private fun sendFixedPacket(code: Int, buffer: ByteBuffer) {
        writePacket(1, code, buffer)
    }

    /**
     * The UTF-8 bytes are the whole payload. An empty string gives a header-only 16-byte frame.
     */
    @JvmStatic
    fun sendText(content: String) {
        val bytes = content.toByteArray(Charsets.UTF_8)
        sendFixedPacket(2074, newBuffer(bytes.size).put(bytes))
    }

    /**
     * Copies the given list, so later changes to the caller's list don't reach connect. The new
     * ports apply from the next connect.
     */
    @JvmStatic
    fun setPorts(ports: List<String>) {
        this.ports.clear()
        this.ports.addAll(ports)
    }

    /**
     * 20 bytes: own idx, the target id, then gp.
     */
    @JvmStatic
    fun sendUserState(id: Long, gp: Int) {
        val buf = newBuffer(20)
        buf.putLong(UserSession.get().idx).putLong(id).putInt(gp)
        sendFixedPacket(2023, buf)
    }

    /**
     * 136 bytes: the 8-byte id, then the notice in a 128-byte field. This is the same layout the
     * inbound 2179 branch reads: a long and a 128-byte string.
     */
    @JvmStatic
    fun sendNotice(id: Long, notice: String) {
        val buf = newBuffer(136).putLong(id)
        sendFixedPacket(2179, putPaddedString(buf, notice, 128))
    }

    /**
     * The 12-byte payload (own idx, flag) is the same either way. enabled selects fixed-kind code
     * 2123; otherwise the frame goes as data-kind code 1038.
     */
    @JvmStatic
    fun sendFlag(flag: Int, enabled: Boolean) {
        val buf = newBuffer(12).putLong(UserSession.get().idx).putInt(flag)
        if (enabled) {
            sendFixedPacket(2123, buf)
        } else {
            sendDataPacket(1038, buf)
        }
    }

    /**
     * Called by the 320001 branch for every received message. Sends the message id and both user
     * ids, 24 bytes in all, under system code 320002.
     */
    private fun sendMsgAck(msgId: Long, userId: Long, otherId: Long) {
        val buf = newBuffer(24)
        buf.putLong(msgId).putLong(userId).putLong(otherId)
        sendSystemPacket(320002, buf)
    }

    /**
     * 224 = 8 (own idx) + 8 (lat) + 8 (lng) + 100 (province) + 100 (city). Province is written
     * before city, although the parameters list city first.
     */
    @JvmStatic
    fun sendLocation(lat: Double, lng: Double, city: String, province: String) {
        val buf = newBuffer(224).putLong(UserSession.get().idx).putDouble(lat).putDouble(lng)
        sendDataPacket(1003, putPaddedString(putPaddedString(buf, province, 100), city, 100))
    }

    /**
     * 16 bytes: the target id first, then own idx.
     */
    @JvmStatic
    fun sendLike(id: Long) {
        val buf = newBuffer(16).putLong(id).putLong(UserSession.get().idx)
        sendFixedPacket(2070, buf)
    }

    /**
     * Own idx and target id (16 bytes), then the raw UTF-8 text. The receiver can only tell the
     * text length from the frame length.
     */
    @JvmStatic
    fun sendPrivateText(id: Long, content: String) {
        val bytes = content.toByteArray(Charsets.UTF_8)
        val buf = newBuffer(bytes.size + 16).putLong(UserSession.get().idx).putLong(id).put(bytes)
        sendFixedPacket(2012, buf)
    }

    /**
     * Builds the ws URL on a port picked uniformly from ports, or on the default when the list is
     * empty, installs three callbacks and starts connecting. The state callback logs in only when
     * credentials are stored. It passes firstLogin 1 for any state above 1 and 0 otherwise (state
     * 2 gives 1), then restarts the heartbeat. The second callback stops the heartbeat, and the
     * third feeds each received frame to handlePacket.
     */
    private fun connect() {
        // getOrNull cannot miss here because the random index is always below size. The elvis
        // fallback applies only when ports is empty.
        val host = (if (ports.isEmpty()) null else ports.getOrNull(Random.nextInt(ports.size))) ?: "6602"
        val url = "ws://chat-gateway.example:$host"
        val ws = WebSocketClient(url)
        ws.setListeners(
            { state ->
                if (account != null && password != null) {
                    login(account!!, password!!, loginType, if (state > 1) 1 else 0)
                    startHeartbeat()
                }
            },
            {
                com.rxjava.rxlife.RxLife.dispose(heartbeat)
            },
            { bytes ->
                handlePacket(bytes)
            }
        )
        ws.connect()
        socket = ws
    }

    /**
     * Sends data-kind 1043 with 260 zero bytes. allocate zero-fills the buffer and the skip only
     * moves the position, so the whole block is sent. dispatch calls this when a 1000 reply
     * reports that the user is not logged in.
     */
    private fun sendHeartInfo() {
        sendDataPacket(1043, skipBufferBytes(newBuffer(260), 260))
    }

    /**
     * 16 bytes: own idx, then the followed id, under 2082.
     */
    @JvmStatic
    fun sendFollow(id: Long) {
        val buf = newBuffer(16).putLong(UserSession.get().idx).putLong(id)
        sendFixedPacket(2082, buf)
    }

    /**
     * Every outgoing buffer and the frame header are little-endian, the same order handlePacket
     * reads with. allocate fills the buffer with zeros, and those zeros are what skipped fields
     * carry.
     */
    private fun newBuffer(size: Int): ByteBuffer {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
    }

    /**
     * 64-byte layout: own idx twice (16 bytes), then zero gaps of 4, 4, 32 and 4 bytes up to
     * offset 60, then type in the last 4 bytes.
     */
    @JvmStatic
    fun sendRoomTag(type: Int) {
        val buf = newBuffer(64)
        val idx = UserSession.get().idx
        buf.putLong(idx).putLong(idx)
        val buf2 = skipBufferBytes(
            skipBufferBytes(skipBufferBytes(skipBufferBytes(buf, 4), 4), 32), 4
        )
        buf2.putInt(type)
        sendFixedPacket(2015, buf2)
    }

    /**
     * Called by the 320003 branch with its backMsgId. Sends 28 bytes (three longs and the state
     * int) under system code 320004.
     */
    private fun sendMsgState(msgId: Long, userId: Long, otherId: Long, state: Int) {
        val buf = newBuffer(28)
        buf.putLong(msgId).putLong(userId).putLong(otherId).putInt(state)
        sendSystemPacket(320004, buf)
    }

    /**
     * Sends only the 8-byte id. The inbound 2207 branch reads the same single long.
     */
    @JvmStatic
    fun sendKick(id: Long) {
        val buf = newBuffer(8).putLong(id)
        sendFixedPacket(2207, buf)
    }

    /**
     * Checks a frame and hands its body to dispatch. The first little-endian int must equal the
     * frame size; otherwise the frame is logged and dropped. It then skips 8 bytes (kind and the
     * zero word) and reads the code at offset 12. Everything after the 16-byte header becomes the
     * PacketReader body, so a 40-byte frame gives a 24-byte body. Any exception from decoding or
     * from dispatch is caught and printed here and never reaches the socket callback.
     */
    private fun handlePacket(bytes: ByteString) {
        try {
            val data = bytes.toByteArray()
            // A frame under 4 bytes cannot hold the length field. A frame of 4 to 15 bytes with a
            // matching length fails further on inside the try and ends in the catch.
            if (data.size < 4) return

            val bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
            val length = bb.getInt()

            if (length != data.size) {
                Log.e("Socket", "len =$length size=${data.size}")
                return
            }

            skipBufferBytes(bb, 8)
            val code = bb.getInt()
            Log.e("Socket", "receive code=$code")

            // The body length is data.size - 16 because the header is always 16 bytes. bb.get
            // fills the body starting at offset 16.
            val payload = ByteArray(data.size - 16)
            bb.get(payload)

            val reader = PacketReader(payload)
            dispatch(code, reader)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 16 bytes: target id, time, then 4 skipped zero bytes. sendUnmute passes time 0. sendRole
     * with type 2 uses the same code 2201 with its own 16-byte layout.
     */
    @JvmStatic
    fun sendMute(id: Long, time: Int) {
        val buf = newBuffer(16).putLong(id).putInt(time)
        sendFixedPacket(2201, skipBufferBytes(buf, 4))
    }

    /**
     * Goes through sendPacketByType with type 3, which means code 2303 with the two ids. The 2301
     * branch uses it to answer each ServerPacket with that packet's fromId and toId.
     */
    private fun sendChatAck(id: Long, idx: Long) {
        sendPacketByType(3, id, idx)
    }

    /**
     * Repeats the join for the room saved in liveRoom. A non-null orientation replaces the stored
     * attachDataLength; otherwise the stored value is kept. Does nothing when no room is stored.
     * dispatch calls it with type 1 after a 1000 reply that reports a login.
     */
    fun updateRoom(orientation: Int? = null, type: Int = 0) {
        val room = liveRoom
        if (room != null) {
            val mode = orientation ?: room.attachDataLength
            joinRoom(room.interfaceId, room.interfaceDataLength, room.link, mode, type)
        }
    }

    /**
     * Sends a header-only data-kind frame with code 1006 every 10 seconds on the main thread,
     * skipping ticks while socket is null. The previous subscription is disposed first, so
     * repeated calls (one per state callback) don't stack timers.
     */
    private fun startHeartbeat() {
        com.rxjava.rxlife.RxLife.dispose(heartbeat)
        heartbeat = io.reactivex.rxjava3.core.Observable.interval(10L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                if (socket != null) {
                    writePacket(0, 1006)
                }
            }
    }

    /**
     * Both ids are written as 16 bytes, and type picks the code. A type outside 0 to 4 sends
     * nothing. For type 1 the 16 bytes are padded into a 560-byte payload: they are copied into
     * the larger buffer and 544 zero bytes are skipped to fill the rest.
     */
    @JvmStatic
    fun sendPacketByType(type: Int, id: Long, idx: Long) {
        val buf = newBuffer(16).putLong(id).putLong(idx)
        when (type) {
            0 -> sendFixedPacket(2314, buf)
            1 -> {
                // Without the flip, the buffer has 0 bytes remaining after the two putLong calls,
                // so put would copy nothing.
                buf.flip()
                sendFixedPacket(2301, skipBufferBytes(newBuffer(560).put(buf), 544))
            }
            2 -> sendFixedPacket(2302, buf)
            3 -> sendFixedPacket(2303, buf)
            4 -> sendFixedPacket(2308, buf)
        }
    }

    /**
     * 32-byte head (own idx, target id, a zero int, extraId, another zero int), then the UTF-8
     * text. Example: 10 text bytes make a 42-byte payload.
     */
    @JvmStatic
    fun sendChat(id: Long, extraId: Long, content: String) {
        val bytes = content.toByteArray(Charsets.UTF_8)
        val buf = newBuffer(bytes.size + 32).putLong(UserSession.get().idx).putLong(id).putInt(0).putLong(extraId)
            .putInt(0).put(bytes)
        sendFixedPacket(2013, buf)
    }

    /**
     * Decodes the body by command code. Each branch reads fields in the exact order and widths of
     * the frame. Reads whose value is thrown away still have to stay, or later fields would be
     * misaligned. Results go to EventBus2, to sendMessage under a separate action number, to
     * UserSession, or to ChatRepository for the 320000-range codes. A return inside a branch
     * leaves dispatch, and unknown codes are ignored.
     */
    private fun dispatch(code: Int, r: PacketReader) {
        when (code) {

            // A logged-in reply rejoins the remembered room with type 1, if there is one;
            // otherwise sendHeartInfo sends its block. In both cases the UserInfo is posted after
            // that send.
            1000 -> {
                val p = UserInfo(r)
                if (p.isLoggedIn) updateRoom(type = 1) else sendHeartInfo()
                EventBus2.post(p)
            }
            1001 -> EventBus2.post(ShortSignatureEvent(r.readString(64)))
            1002 -> EventBus2.post(SignatureEvent(r.readString(256)))
            1005 -> EventBus2.post(PhoneAuthEvent(r))
            1007 -> EventBus2.post(UserWallet(r))
            1008 -> EventBus2.post(GenderModifyEvent(r))
            1023 -> EventBus2.post(LoginRoomPassword(r))
            1025 -> ToastUtils.show(r.readString())
            // The body is a JSON string that GsonUtil turns into a BagItem3, which is forwarded
            // under action 40031.
            1028 -> {
                val item = GsonUtil.fromJson(r.readString(), typeOf<BagItem3>()) as BagItem3
                sendMessage(40031, item)
            }
            1030 -> EventBus2.post(ServerNoticeEvent(r))
            // Reacts only to results for transfers this user sent. Status -1 shows the failure
            // toast. Status -2 or 1 adds toId to the remote blacklist and shows the added toast.
            // Any other status does nothing.
            1035 -> {
                val p = TransferResult(r)
                if (p.fromId == UserSession.get().idx) {
                    when (p.status) {
                        -1 -> ToastUtils.show(AppHolder.getInstance().getString(StringRes.blacklistFailed))
                        -2, 1 -> {
                            BlacklistManager.addBlackUserRemote(p.toId)
                            ToastUtils.show(AppHolder.getInstance().getString(StringRes.blacklistAdded))
                        }
                    }
                }
            }
            // The birthday arrives as a 32-byte field, the same width sendBirthday writes.
            1036 -> UserSession.get().postBirthday(r.readString(32))
            1037 -> UserSession.get().postGps(r.readInt())
            1041 -> UserSession.get().liveAuthRealPeople.postValue(r.readInt())
            1042 -> UserSession.get().liveTicketPermission.postValue(r.readInt())
            1043 -> UserSession.get().liveStatus.postValue(StatusMessage(r))
            1044 -> UserSession.get().postVipInfo(VipInfo(r))
            1045 -> EventBus2.post(TypeInfo(r.readInt()))
            1046 -> UserSession.get().liveBarrageInfo.postValue(PriceConfig(r))
            // int32: how many more times the user may change gender (after login)
            1047 -> EventBus2.post(SexTimesEvent(r.readInt()))
            1052 -> {
                val json = r.readString()
                NoviceTaskManager.parseNoviceStatus(json)
            }
            1053 -> {
                NoviceTaskManager.applyTaskUpdate(r)
            }
            1054 -> {
                val id = r.readInt()
                val setting = r.readInt()
                NoviceTaskManager.updateTaskStatus(id, setting)
            }

            2001 -> sendMessage(20003, TicketRoomInfo(r))
            2002 -> sendMessage(20016, FamilyInfo2(r))
            2003 -> {
                val list = ArrayList<LiveRoomInfo>()
                for (i in 0 until r.readInt()) list.add(LiveRoomInfo(r))
                sendMessage(20004, list)
            }
            2004 -> sendMessage(20005, LiveRoomInfo(r))
            // The notice type picks the ChatMessage type: 12 or 102 give 278, 2228 gives 293, and
            // anything else gives 274. The message goes on under action 20013 in every case.
            2006, 2007 -> {
                val noticeType = r.readInt()
                val m = ChatMessage()
                m.content = r.readString()
                m.type = when (noticeType) { 12, 102 -> 278; 2228 -> 293; else -> 274 }
                sendMessage(20013, m)
            }
            // 2008 carries the amount as a long and tags it 0. 2009 carries a double, truncated
            // toward zero and tagged 1, so 12.9 becomes 12.
            2008 -> EventBus2.post(AmountEvent(r.readLong(), 0))
            2009 -> EventBus2.post(AmountEvent(r.readDouble().toLong(), 1))
            // 2010 and 2137 share the GiftRecord parse and differ only in the action, 20009 or
            // 40032. Anything thrown while parsing or sending is swallowed, so a bad record is
            // dropped without a log.
            2010, 2137 -> {
                val data = r.readString()
                val action = if (code == 2010) 20009 else 40032
                try {
                    sendMessage(action, GiftRecord(data))
                } catch (t: Throwable) {}
            }
            2012 -> {
                val json = r.readString()
                // An empty JSON string returns from dispatch without sending anything. The 2069
                // branch below does the same and uses the same action 20039.
                if (TextUtils.isEmpty(json)) return
                sendMessage(20039, GiftMessage(json))
            }
            2013 -> {
                val json = r.readString()
                if (TextUtils.isEmpty(json)) return
                sendMessage(20007, ChatMessage(json))
            }
            2014 -> sendMessage(20006, r.readLong())
            2015 -> sendMessage(20010, PlayInfo(r))
            2020 -> { val p = AdminEvent(r); EventBus2.post(p); sendMessage(20027, p) }
            2021 -> sendMessage(20014, WinRecord(r))
            2023 -> {
                val p = TransferRecord(r)
                // Transfers this user made are skipped, so only other users' records reach action
                // 20020.
                if (p.fromUserIdx == UserSession.get().idx) return
                sendMessage(20020, p)
            }
            2024 -> sendMessage(20015, LiveStatistics(r))
            // When the record belongs to this user, the session's grade level and current and next
            // experience are updated first. The record is forwarded to 20047 whoever it belongs
            // to.
            2025 -> {
                val p = UserExpInfo(r)
                if (p.userId == UserSession.get().idx)
                    UserSession.get().updateGradeLevelInfo(p.gradeLevel, p.curExp, p.nextExp)
                sendMessage(20047, p)
            }
            2051 -> sendMessage(20023, r.readInt())
            2052 -> sendMessage(20038, AnchorSwitch(r))
            2058 -> sendMessage(20012, ValuePair(r.readInt(), r.readString()))
            2069 -> {
                val data = r.readString()
                if (TextUtils.isEmpty(data)) return
                sendMessage(20039, GiftMessage(data))
            }
            2070 -> sendMessage(20052, ValuePair(r.readLong(), r.readLong()))
            // Reads and discards two longs and an int. Nothing is sent or posted for 2071.
            2071 -> { r.readLong(); r.readLong(); r.readInt() }
            // Only the first long is used. The second long and the int are read and dropped.
            2075 -> {
                val fromId = r.readLong()
                r.readLong()
                r.readInt()
                sendMessage(20026, fromId)
            }
            // Only the second long matters. When it equals this user's idx, the LED value drops to
            // 0 and a toast is shown. sendLed writes own idx and then the target, in the same
            // order.
            2077 -> {
                r.readLong()
                val toId = r.readLong()
                if (UserSession.get().idx == toId) {
                    UserSession.get().postLed(0)
                    ToastUtils.show(AppHolder.getInstance().getString(StringRes.ledRemoved))
                }
            }
            2079 -> sendMessage(20031, ValuePair(r.readLong(), r.readInt()))
            // Only the int type is used. The leading long and the two 256-byte strings are read
            // past.
            2097 -> {
                r.readLong()
                val type = r.readInt()
                r.readString(256); r.readString(256)
                EventBus2.post(StateChangeEvent(type))
            }
            2101 -> sendMessage(20080, r.readString(256))
            // The second field is a double, truncated to a long and used as toId. The third long
            // is attached with setExtra.
            2102 -> {
                val fromId = r.readLong()
                val toId = r.readDouble().toLong()
                val value = r.readLong()
                val p = ValuePair(fromId, toId)
                p.setExtra(value)
                sendMessage(20032, p)
            }
            2122 -> sendMessage(2122, RoomFlagEvent(r))
            // Compares against AppHolder's user idx rather than UserSession's. Ranks for any other
            // user are dropped.
            2124 -> {
                val p = UserRank(r)
                if (p.userIdx != AppHolder.getInstance().getUserIdx()) return
                sendMessage(20083, p)
            }
            2125 -> sendMessage(20084, MountInfo(r))
            2126 -> BlacklistManager.addBlackUserRemote(r.readLong())
            // When the single long equals this user's idx, the LED value becomes 90 and a toast is
            // shown. sendCancelMute writes exactly that one long.
            2127 -> {
                val toId = r.readLong()
                if (UserSession.get().idx == toId) {
                    UserSession.get().postLed(90)
                    ToastUtils.show(AppHolder.getInstance().getString(StringRes.ledGranted))
                }
            }
            2130 -> sendMessage(40026, UserIdxPair(r))
            2131 -> sendMessage(40027, null)
            2138 -> sendMessage(
                40033,
                GsonUtil.fromJson(r.readString(), typeOf<UrlCount>()) as UrlCount
            )
            // Builds an empty LiveRoomInfo and fills it from the reader, unlike 2004, which uses
            // the reader constructor.
            2139 -> {
                val p = LiveRoomInfo()
                p.fillBuffer(r)
                sendMessage(20018, p)
            }
            2166 -> EventBus2.post(ChangeStreamUrl(r))
            2170 -> sendMessage(50100, RoomWarning(r))
            // Builds a type-277 message from a long sender and a 128-byte text, the layout
            // sendNotice writes.
            2179 -> {
                val m = ChatMessage(277)
                m.fromUserIdx = r.readLong()
                m.content = r.readString(128)
                sendMessage(20013, m)
            }
            2180 -> sendMessage(50201, UserState2(r))
            // Skips an 8-byte field and forwards only the 256-byte string.
            2182 -> { r.skip(8); sendMessage(50200, r.readString(256)) }
            2183 -> sendMessage(20035, UserGradeInfo(r))
            2184 -> sendMessage(50101, CountdownInfo(r))
            2185 -> sendMessage(50204, Sticker(r))
            // No fields are read for 2186. Sticker(-1) goes to the same action 50204 as a decoded
            // 2185 sticker.
            2186 -> sendMessage(50204, Sticker(-1))
            2187 -> sendMessage(50300, RedPackageCountdown(r))
            2188 -> sendMessage(50301, RedPacketTransfer(r))
            2189 -> sendMessage(50302, r.readInt())
            // Reads the sender idx, drops one int, then takes the next int as the status.
            2190 -> {
                val p = RoomStatusEvent()
                val fromId = r.readLong(); r.readInt()
                p.setUserIdx(fromId)
                p.setStatus(r.readInt())
                sendMessage(20040, p)
            }
            // Only the int after the leading long is used, as the level. The two ints after it are
            // read and dropped.
            2191 -> {
                r.readLong()
                val level = r.readInt()
                r.readInt()
                r.readInt()
                EventBus2.post(RedPacketCashEvent(level))
            }
            2193 -> sendMessage(30001, RedPacketRankList(r))
            2194 -> sendMessage(50403, r.readInt())
            2195 -> {
                val p = MvRoomName(r)
                EventBus2.post(p)
                sendMessage(60001, p)
            }
            2198 -> sendMessage(
                50306,
                ChatMessage(GsonUtil.fromJson(r.readString(), typeOf<EmojiItem>()) as EmojiItem)
            )
            2200 -> EventBus2.post(
                GsonUtil.fromJson(r.readString(), typeOf<LotteryResult>()) as LotteryResult
            )
            2201 -> sendMessage(50500, UserState(r))
            2202 -> sendMessage(50502, r.readLong())
            2203 -> sendMessage(50506, UserSummary3(r))
            2204 -> sendMessage(50503, UserProfile4(r))
            2206 -> sendMessage(50504, UserProfile6(r))
            2207 -> sendMessage(50505, r.readLong())
            2215 -> sendMessage(2215, GiftProgress(r))
            2216 -> EventBus2.post(GiftItem(r))
            // The body is a JSON object whose arr field is read as a string and parsed by GsonUtil
            // into GiftProgress items. An empty list sends nothing. A missing arr key makes
            // getString throw, which handlePacket catches.
            2217 -> {
                val json = r.readString()
                val arr = JSONObject(json).getString("arr")
                val list = GsonUtil.fromJson(arr, typeOf<List<GiftProgress>>()) as List<*>
                if (!list.isEmpty()) sendMessage(2217, list)
            }
            2218 -> sendMessage(2218, GiftNamingInfo(r))
            2219 -> sendMessage(2219, GiftNamingSet(r))
            2222 -> sendMessage(20081, r.readString(256))
            2225 -> {
                val m = ChatMessage(294)
                m.fromUserIdx = r.readLong()
                m.fromUserName = r.readString(64)
                m.fromGrandLevel = r.readInt()
                m.fromLevel = r.readInt()
                m.newUser = r.readInt() == 1
                m.highUser = r.readInt() == 1
                m.richUser = r.readInt() == 1
                sendMessage(20007, m)
            }
            // Here arr is read as a JSON array, and each element becomes a ChatMessage. An empty
            // array sends nothing.
            2226 -> {
                val arr = JSONObject(r.readString()).getJSONArray("arr")
                val list = ArrayList<ChatMessage>()
                val len = arr.length()
                for (i in 0 until len) list.add(ChatMessage(arr.getJSONObject(i)))
                if (!list.isEmpty()) sendMessage(20017, list)
            }
            2300 -> sendMessage(50000, LaunchPk(r))
            // Posts the ServerPacket, then answers it at once with code 2303 carrying its fromId
            // and toId.
            2301 -> { val p = ServerPacket(r); EventBus2.post(p); sendChatAck(p.fromId, p.toId) }
            2302 -> sendMessage(50001, TransferIds(r))
            2304 -> sendMessage(50010, PkInvite(r))
            2305 -> sendMessage(50002, PkStart(r))
            2306 -> sendMessage(50011, ReceivedMessage(r))
            2307 -> sendMessage(50006, PkEffectInfo(r))
            2308 -> sendMessage(50004, PkEnd(r))
            2309 -> sendMessage(50003, PkIncome(r))
            // Two counts come first, then a string whose length is given by the next int. The
            // counts are set on the PkRankInfo parsed from that JSON.
            2310 -> {
                val fromCount = r.readInt()
                val toCount = r.readInt()
                val raw = r.readString(r.readInt())
                val p = GsonUtil.fromJson(raw, typeOf<PkRankInfo>()) as PkRankInfo
                p.fromCount = fromCount; p.toCount = toCount
                sendMessage(50005, p)
            }
            2313 -> sendMessage(50009, PkMvp(r))
            2315 -> sendMessage(50007, CountdownInfo2(r))
            2316 -> sendMessage(20013, ChatMessage(UserInfo2(r)))
            2318 -> EventBus2.post(UserDetail(r))
            2520 -> EventBus2.post(BufferHeader(r))
            2521 -> EventBus2.post(FarmInfo(r))
            2522 -> EventBus2.post(FarmResult(r))
            2523 -> EventBus2.post(CashResult(r))
            2532 -> {
                val p = BreakEggResult(r)
                if (p.userId == UserSession.get().idx) EventBus2.post(p)
            }
            2533 -> EventBus2.post(PlayerId(r))
            2535 -> sendMessage(50202, BreakEggChat(r))
            2543 -> EventBus2.post(FreeGiftCounts(r))
            2553 -> EventBus2.post(BroadcastEvent(r))
            // The toast text is read only when the first int is 0; otherwise the rest of the body
            // is left unread.
            9999 -> if (r.readInt() == 0) ToastUtils.show(r.readString())

            10039 -> EventBus2.post(MessageNotifyEvent(r))

            12002 -> EventBus2.post(MvPhoneInfo(r))
            12003 -> EventBus2.post(MvRequestUpPhoneList(r))
            12004 -> EventBus2.post(MvCancelUpPhone(r))
            12005 -> EventBus2.post(MvUpPhoneRequest(r))
            12007 -> EventBus2.post(PhoneVideoUpResult(r))
            12008 -> EventBus2.post(MvDownPhone(r))
            12009 -> EventBus2.post(MvInviteUpPhone(r))
            12010 -> EventBus2.post(MvMediaStatus(r, 0))
            12011 -> EventBus2.post(MvMediaStatus(r, 1))
            // Forwarded under action 60000 first, then the same object is posted on EventBus2.
            12012 -> {
                val p = RoomInfo2(r)
                sendMessage(60000, p)
                EventBus2.post(p)
            }
            12013 -> EventBus2.post(UserStatus(r))
            12014 -> EventBus2.post(TitleInfo(r))

            20502 -> sendMessage(20037, ChannelInfo(r))

            // ---- chat ----
            320001 -> {
                // The field widths match what sendJson writes: a leading int, the user and other
                // ids, a 64-byte name, a 256-byte head, then a length-prefixed JSON Conversation.
                // The first int is read only to move past it.
                r.readInt()
                val userId = r.readLong()
                val otherId = r.readLong()
                val otherName = r.readString(64)
                val otherHead = r.readString(256)
                val json = r.readString(r.readInt())
                val conv = GsonUtil.fromJson(json, typeOf<Conversation>()) as Conversation
                conv.userId = userId; conv.otherId = otherId; conv.otherName = otherName; conv.otherHead = otherHead
                Log.e("Socket", "json=$json")
                // Every received message is acknowledged with code 320002 before it is stored,
                // whichever storage path follows.
                sendMsgAck(conv.msgId, userId, otherId)
                val localId = conv.localId
                // A positive localId points to an existing local row for otherId. With retry 1
                // that row is deleted and the conversation inserted again, and the post happens in
                // the insert callback. Otherwise the row's text, attachment URLs, msgId and
                // timestamp are updated on the io scheduler, and the post happens immediately. A
                // localId of 0 or below inserts a new row and posts from the callback.
                if (localId > 0L) {
                    if (conv.retry == 1) {
                        ChatRepository.messageDao.deleteMessage(otherId, localId)
                        ChatRepository.insertMessages(conv) { EventBus2.post(conv) }
                    } else {
                        ChatRepository.messageDao
                            .updateSentMessage(otherId, localId, conv.text, conv.attach.url, conv.attach.thumbUrl, conv.msgId, conv.timestamp)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .subscribe()
                        EventBus2.post(conv)
                    }
                } else {
                    ChatRepository.insertMessages(conv) { EventBus2.post(conv) }
                }
                // The conversation list is refreshed on every path. On the update path this call
                // does not wait for the asynchronous database write.
                ChatRepository.refreshConversation(arrayListOf(conv))
            }
            // A batch of messages for one conversation: state, both ids, name, head, then a
            // length-prefixed JSON object. backMsgId (0 from optLong when absent) and the state go
            // back under 320004 before anything is stored. Every item in the arr string gets the
            // shared ids, name and head. All items are inserted in one call, and EmptyModel is
            // posted once the insert callback runs.
            320003 -> {
                val state = r.readInt()
                val userId = r.readLong()
                val otherId = r.readLong()
                val otherName = r.readString(64)
                val otherHead = r.readString(256)
                val json = r.readString(r.readInt())
                Log.e("Socket", "userId=$userId otherId=$otherId json=$json")
                val obj = JSONObject(json)
                sendMsgState(obj.optLong("backMsgId"), userId, otherId, state)
                val arr = obj.getString("arr")
                val list = GsonUtil.fromJson(arr, typeOf<List<Conversation>>()) as List<Conversation>
                for (c in list) {
                    c.userId = userId; c.otherId = otherId; c.otherName = otherName; c.otherHead = otherHead
                }
                ChatRepository.insertMessages(*list.toTypedArray()) { EventBus2.post(EmptyModel) }
                ChatRepository.refreshConversation(list)
            }
            // Posts the other user's id and clears that conversation's stored messages on the io
            // scheduler without waiting. It then replies with 320008 and state 1 through
            // sendSubscribe.
            320008 -> {
                val p = OtherUserId(r)
                EventBus2.post(p)
                ChatRepository.messageDao.clearMessages(p.otherId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe()
                sendSubscribe(p.otherId, 1)
            }

            else -> {}
        }
    }

    /**
     * 336 = 256 (url) + 8 (lat) + 8 (lng) + 64 (content). The url field comes first here, unlike
     * in sendLocation.
     */
    fun sendPosition(lat: Double, lng: Double, url: String, content: String) {
        val buf = putPaddedString(newBuffer(336), url, 256).putDouble(lat).putDouble(lng)
        sendFixedPacket(2185, putPaddedString(buf, content, 64))
    }

    /**
     * 220 = 8 (own idx) + 20 (pushType) + 64 (pushToken) + 64 zero bytes + 64 (agoraId), sent as
     * data-kind 1009.
     */
    fun sendPushToken(pushType: String, pushToken: String, agoraId: String) {
        val buf = newBuffer(220).putLong(UserSession.get().idx)
        sendDataPacket(1009, putPaddedString(skipBufferBytes(putPaddedString(putPaddedString(buf, pushType, 20), pushToken, 64), 64), agoraId, 64))
    }

    /**
     * Sends one 8-byte id under 2127. The inbound 2127 frame sets the LED value to 90 for the user
     * it names. sendSetAdmin calls this.
     */
    fun sendCancelMute(idx1: Long) {
        val buf = newBuffer(8).putLong(idx1)
        sendFixedPacket(2127, buf)
    }

    /**
     * Stores the credentials first so a reconnect can reuse them. Without a connected socket, it
     * gives the old socket no-op callbacks, closes it, calls connect and returns without sending
     * anything. The new socket's state callback then calls login again, and that call sends the
     * record. serverType takes firstLogin, and logout resets it.
     */
    fun login(account: String, password: String, type: Int, firstLogin: Int) {
        this.account = account
        this.password = password
        loginType = type
        serverType = firstLogin

        val sock = socket
        if (sock == null || !sock.isConnected()) {
            // After this, whatever the old socket reports reaches only no-op callbacks, so it can
            // no longer stop the heartbeat, trigger a login or feed frames to dispatch.
            sock?.setListeners({ _ -> }, {}, { _ -> })
            sock?.close()
            connect()
            return
        }

        // Fixed-width login record: credentials, device info, versions, then flags and package name
        val buf = putPaddedString(putPaddedString(newBuffer(384), account, 50), password, 34)
            .putInt(0)
        // After the first 88 bytes (account 50, password 34, a zero int), the fields fill the 384
        // bytes exactly: 64 model + 64 for the DeviceUtils.getAndroidId() value + 32 channel + 20
        // version + 20 SDK level + 20 zero bytes + three 4-byte ints + the 64-byte package name.
        putPaddedString(buf, Build.MODEL, 64)
        putPaddedString(buf, DeviceUtils.getAndroidId(), 64)
        putPaddedString(buf, ChannelUtils.get(), 32)
        putPaddedString(buf, "1.0.0", 20)
        putPaddedString(buf, Build.VERSION.SDK_INT.toString(), 20)
        skipBufferBytes(buf, 20)
        buf.putInt(type)
        buf.putInt(LanguageManager.languageCode)
        buf.putInt(firstLogin)
        sendDataPacket(1000, putPaddedString(buf, "com.js.ls", 64))
    }

    /**
     * Clearing the credentials stops the state callback from logging in again. The socket is
     * closed but stays in the field, and the heartbeat is stopped.
     */
    fun logout() {
        account = null
        password = null
        loginType = 0
        serverType = 0
        socket?.close()
        com.rxjava.rxlife.RxLife.dispose(heartbeat)
    }

    /**
     * Uses a 32-byte field, the width the inbound 1036 branch reads.
     */
    fun sendBirthday(birthday: String) {
        sendDataPacket(1036, putPaddedString(newBuffer(32), birthday, 32))
    }

    fun sendPing(id: Int) {
        sendDataPacket(2094, newBuffer(4).putInt(id))
    }

    fun sendHeadUrl(newHeadUrl: String) {
        sendDataPacket(1004, putPaddedString(newBuffer(256), newHeadUrl, 256))
    }

    /**
     * Uses a 64-byte field, the width the inbound 1001 branch reads back.
     */
    fun sendSignatureShort(signature: String) {
        sendDataPacket(1001, putPaddedString(newBuffer(64), signature, 64))
    }

    /**
     * Uses a 256-byte field, the width the inbound 1002 branch reads back.
     */
    fun sendSignature(signature: String) {
        sendDataPacket(1002, putPaddedString(newBuffer(256), signature, 256))
    }

    fun sendInvite(a: Long, b: Long, c: Int) {
        val buf = newBuffer(20)
        buf.putLong(a).putLong(b).putInt(c)
        sendFixedPacket(12008, buf)
    }

    fun sendBan(a: Int, b: Int) {
        val buf = newBuffer(16)
        buf.putLong(UserSession.get().idx).putInt(a).putInt(b)
        sendFixedPacket(12013, buf)
    }

    /**
     * 76 = 8 (own idx) + 4 (index) + 64 (title).
     */
    fun sendTitle(index: Int, title: String) {
        val buf = newBuffer(76).putLong(UserSession.get().idx).putInt(index)
        sendFixedPacket(12014, putPaddedString(buf, title, 64))
    }

    /**
     * Sends 1 or 0 as a 4-byte int under data-kind 1037. The inbound 1037 branch passes a single
     * int to UserSession.postGps.
     */
    fun sendVisible(flag: Boolean) {
        sendDataPacket(1037, newBuffer(4).putInt(if (flag) 1 else 0))
    }

    fun sendPin(a: Int, b: Int) {
        val buf = newBuffer(8)
        buf.putInt(a).putInt(b)
        sendFixedPacket(12010, buf)
    }

    fun sendUnpin(a: Int, b: Int) {
        val buf = newBuffer(8)
        buf.putInt(a).putInt(b)
        sendFixedPacket(12011, buf)
    }

    /**
     * 20 bytes: own idx, 4 zero bytes, the level at offset 12, then 4 skipped zero bytes so the
     * full buffer is sent.
     */
    fun sendRoomLevel(level: Int) {
        val buf = newBuffer(20).putLong(UserSession.get().idx)
        skipBufferBytes(buf, 4).putInt(level)
        sendFixedPacket(2191, skipBufferBytes(buf, 4))
    }

    /**
     * Only vote 1 is sent. Any other value returns without sending anything.
     */
    fun sendVote(id: Long, vote: Int) {
        if (vote != 1) return
        val buf = newBuffer(20)
        buf.putLong(UserSession.get().idx).putLong(id).putInt(vote)
        sendFixedPacket(2080, buf)
    }

    fun sendUnblock(id: Long) {
        val buf = newBuffer(8).putLong(id)
        sendFixedPacket(2202, buf)
    }

    /**
     * Shares code 2079 with sendClearAll. The trailing int is 0 here and 1 there.
     */
    fun sendClearMute() {
        val buf = newBuffer(12).putLong(UserSession.get().idx).putInt(0)
        sendFixedPacket(2079, buf)
    }

    /**
     * Type 2 goes under 2201, the code sendMute uses; any other type goes under 2203. The payload
     * is id, type and value, 16 bytes.
     */
    fun sendRole(id: Long, type: Int, value: Int) {
        val buf = newBuffer(16)
        buf.putLong(id).putInt(type).putInt(value)
        val code = if (type == 2) 2201 else 2203
        sendFixedPacket(code, buf)
    }

    /**
     * 372 bytes, all zero except an int 1 at offset 368.
     */
    fun sendRoomOpen() {
        val buf = newBuffer(372)
        skipBufferBytes(buf, 368).putInt(1)
        sendFixedPacket(2318, buf)
    }

    /**
     * With useSeat true, only the id is sent, under fixed-kind 2126. With false, own idx, the id
     * and 8 zero bytes (24 in all) go under data-kind 1035. That is the code whose inbound
     * TransferResult drives the blacklist handling in dispatch.
     */
    fun sendFollowState(id: Long, useSeat: Boolean) {
        if (useSeat) {
            val buf = newBuffer(8).putLong(id)
            sendFixedPacket(2126, buf)
        } else {
            val buf = newBuffer(24)
            buf.putLong(UserSession.get().idx).putLong(id)
            skipBufferBytes(buf, 8)
            sendDataPacket(1035, buf)
        }
    }

    /**
     * Sends the id and state under system code 320008. The inbound 320008 branch replies with
     * state 1, while sendChatState and sendConversationAck use the default 0.
     */
    fun sendSubscribe(id: Long, state: Int = 0) {
        val buf = newBuffer(12).putLong(id).putInt(state)
        sendSystemPacket(320008, buf)
    }

    fun sendAck(id: Long) {
        val buf = newBuffer(8).putLong(id)
        sendFixedPacket(2131, buf)
    }

    /**
     * Sends no payload, so the frame is just the 16-byte header.
     */
    fun sendRoomClose() {
        sendDataPacket(1026)
    }

    /**
     * Sends own idx, then id, under 2077. sendCancelAdmin calls this, and the inbound 2077 frame
     * resets the target's LED value to 0.
     */
    fun sendLed(id: Long) {
        val buf = newBuffer(16).putLong(UserSession.get().idx).putLong(id)
        sendFixedPacket(2077, buf)
    }

    fun sendRank(a: Long, b: Int) {
        val buf = newBuffer(20).putLong(UserSession.get().idx).putLong(a).putInt(b)
        sendFixedPacket(2071, buf)
    }

    /**
     * 64 = 8 + 8 + 4 + 4, followed by 40 skipped zero bytes.
     */
    fun sendRedPacket(a: Long, b: Long, c: Int, d: Int) {
        val buf = newBuffer(64).putLong(a).putLong(b).putInt(c).putInt(d)
        sendFixedPacket(12006, skipBufferBytes(buf, 40))
    }

    /**
     * Two longs under 12004. cancelUpPhone passes the room id, then the user id.
     */
    fun sendHeart(id: Long, idx: Long) {
        val buf = newBuffer(16).putLong(id).putLong(idx)
        sendFixedPacket(12004, buf)
    }

    /**
     * 64 = 8 + 8 + 4 + 4 + 4, followed by 36 zero bytes. sendMicInvite calls this with ret 0.
     */
    fun sendTransfer(fromId: Long, toId: Long, index: Int, showVideo: Int, ret: Int) {
        val buf = newBuffer(64)
        buf.putLong(fromId).putLong(toId).putInt(index).putInt(showVideo).putInt(ret)
        sendFixedPacket(12009, skipBufferBytes(buf, 36))
    }

    fun sendLevel(level: Int) {
        val buf = newBuffer(12).putLong(UserSession.get().idx).putInt(level)
        sendDataPacket(1008, buf)
    }

    fun sendClearAll() {
        val buf = newBuffer(12).putLong(UserSession.get().idx).putInt(1)
        sendFixedPacket(2079, buf)
    }

    fun sendSlot(slot: Int) {
        val buf = newBuffer(12).putLong(UserSession.get().idx).putInt(slot)
        sendFixedPacket(2317, buf)
    }

    /**
     * 328 = 8 + 128 (content) + 128 (lightContext) + 64 (type).
     */
    fun sendLightPost(a: Long, content: String, lightContext: String, type: String) {
        val buf = newBuffer(328).putLong(a)
        sendFixedPacket(2170, putPaddedString(putPaddedString(putPaddedString(buf, content, 128), lightContext, 128), type, 64))
    }

    fun sendRoomTheme(type: Int, index: Int) {
        val buf = newBuffer(16).putLong(UserSession.get().idx)
        buf.putInt(type).putInt(index)
        sendFixedPacket(2198, buf)
    }

    /**
     * 28 bytes: own idx, then id written twice, then 4 zero bytes.
     */
    @JvmStatic
    fun sendQuit(id: Long) {
        val buf = newBuffer(28).putLong(UserSession.get().idx).putLong(id).putLong(id)
        sendFixedPacket(2085, skipBufferBytes(buf, 4))
    }

    /**
     * Like sendText, the raw UTF-8 bytes are the whole payload, here under 2069.
     */
    @JvmStatic
    fun sendReport(content: String) {
        val bytes = content.toByteArray(Charsets.UTF_8)
        sendFixedPacket(2069, newBuffer(bytes.size).put(bytes))
    }

    /**
     * Both defaults come from the session, so sendQuit() sends own idx twice with b 0. Layout: own
     * idx, a, 4 zero bytes, b at offset 20, then 40 zero bytes to make 64.
     */
    @JvmStatic
    fun sendManage(a: Long = UserSession.get().idx, b: Int = 0) {
        val buf = newBuffer(64).putLong(UserSession.get().idx).putLong(a)
        skipBufferBytes(buf, 4).putInt(b)
        sendFixedPacket(2024, skipBufferBytes(buf, 40))
    }

    /**
     * Records the arguments in liveRoom before sending, so updateRoom can repeat this join. 272
     * bytes: id, type, then height, orientation and width (not the parameter order), then 248 zero
     * bytes.
     */
    @JvmStatic
    fun joinRoom(id: Long, type: Int, orientation: Int = 0, width: Int = 0, height: Int = 0) {
        liveRoom = PacketHeader(id, type, orientation, width, height)
        val buf = newBuffer(272)
        buf.putLong(id).putInt(type).putInt(height).putInt(orientation).putInt(width)
        sendFixedPacket(2000, skipBufferBytes(buf, 248))
    }

    /**
     * 40 = own idx + id + three ints + d + 4 zero bytes.
     */
    @JvmStatic
    fun sendEnter(id: Long, a: Int, b: Int, c: Int, d: Long) {
        val buf = newBuffer(40)
        buf.putLong(UserSession.get().idx).putLong(id).putInt(a).putInt(b).putInt(c).putLong(d)
        sendFixedPacket(2010, skipBufferBytes(buf, 4))
    }

    fun sendQueue(a: Int, b: Int, c: Int) {
        val buf = newBuffer(12)
        buf.putInt(a).putInt(b).putInt(c)
        sendFixedPacket(2216, buf)
    }

    /**
     * 264 = the 8-byte id + the 256-byte cover field.
     */
    fun sendCover(id: Long, cover: String) {
        val buf = newBuffer(264).putLong(id)
        sendFixedPacket(2197, putPaddedString(buf, cover, 256))
    }

    /**
     * 136 = the id + a 128-byte name. The inbound 2195 frame is decoded as MvRoomName.
     */
    fun sendRoomName(id: Long, name: String) {
        val buf = newBuffer(136).putLong(id)
        sendFixedPacket(2195, putPaddedString(buf, name, 128))
    }

    /**
     * Calls joinRoom with height left at 0, so it also replaces liveRoom.
     */
    @JvmStatic
    fun sendRoomInfo(id: Long, type: Int, orientation: Int = 0, width: Int = 0) {
        joinRoom(id, type, orientation, width)
    }

    fun sendRoomCode(code: Int) {
        val buf = newBuffer(4).putInt(code)
        sendFixedPacket(2192, buf)
    }

    /**
     * Uses kind 6 in the header. In this object it carries only the 320000-range IM codes.
     */
    private fun sendSystemPacket(code: Int, buffer: ByteBuffer) {
        writePacket(6, code, buffer)
    }

    /**
     * Uses kind 0 in the header. buffer may be null, as for 1026, and writePacket then sends the
     * 16-byte header alone.
     */
    private fun sendDataPacket(code: Int, buffer: ByteBuffer? = null) {
        writePacket(0, code, buffer)
    }

    /**
     * 40 = own idx + amount + 24 zero bytes, under data-kind 1007.
     */
    fun sendCoin(amount: Long) {
        val buf = newBuffer(40).putLong(UserSession.get().idx).putLong(amount)
        sendDataPacket(1007, skipBufferBytes(buf, 24))
    }

    /**
     * 16 = a + b + 8 zero bytes. notifyRedPacketEnd passes b 0.
     */
    fun sendSeat(a: Int, b: Int = 0) {
        val buf = newBuffer(16)
        buf.putInt(a).putInt(b)
        sendFixedPacket(2193, skipBufferBytes(buf, 8))
    }

    /**
     * Writes a, then 4 zero bytes, 8 in all, under data-kind 1054.
     */
    fun sendSetting(a: Int) {
        val buf = newBuffer(8).putInt(a)
        sendDataPacket(1054, skipBufferBytes(buf, 4))
    }

    /**
     * 20 = own idx, a, b under 2020. An inbound 2020 frame is both posted and forwarded.
     */
    fun sendAdmin(a: Long, b: Int) {
        val buf = newBuffer(20)
        buf.putLong(UserSession.get().idx).putLong(a).putInt(b)
        sendFixedPacket(2020, buf)
    }

    /**
     * 560 = 8 (fromId) + 8 (toId) + 200 (from) + 64 (fromName) + 4 + 4 + 200 (toPhoto) + 64
     * (toName) + 4 + 4. toId sits right after fromId, although the parameters list it later.
     */
    fun sendPrivateCard(fromId: Long, from: String, fromName: String, fromPkLevel: Int,
                        status: Int, toId: Long, toPhoto: String, toName: String,
                        toPkLevel: Int, from_pk: Int) {
        val buf = newBuffer(560).putLong(fromId).putLong(toId)
        val buf1 = putPaddedString(putPaddedString(buf, from, 200), fromName, 64).putInt(fromPkLevel).putInt(status)
        val buf2 = putPaddedString(putPaddedString(buf1, toPhoto, 200), toName, 64).putInt(toPkLevel).putInt(from_pk)
        sendFixedPacket(2300, buf2)
    }

    /**
     * 344 fixed bytes (topic 4, own idx 8, id 8, 64 and 256 zero bytes, length 4), plus the text
     * and one trailing zero byte. The length field counts that zero byte, so "{}" gives length 3
     * and a 347-byte payload. The two zero blocks line up with the 64-byte name and 256-byte head
     * that the 320001 branch reads.
     */
    fun sendJson(id: Long, topic: Int = 0, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        val buf = newBuffer(bytes.size + 344 + 1)
        buf.putInt(topic).putLong(UserSession.get().idx).putLong(id)
        skipBufferBytes(buf, 64)
        skipBufferBytes(buf, 256)
        buf.putInt(bytes.size + 1).put(bytes)
        sendSystemPacket(320001, skipBufferBytes(buf, 1))
    }

    /**
     * Takes the payload length from buffer.position(), so callers must leave the position at the
     * end of what they wrote. After the flip, the payload is copied behind the header: total
     * length (payload + 16), kind, 0, code, all little-endian. Example: sendLike's 16 bytes become
     * a 32-byte frame starting with 32. connect must have set socket first; with a null socket the
     * !! throws NullPointerException.
     */
    private fun writePacket(kind: Int, code: Int, buffer: ByteBuffer? = null) {
        Log.d("Socket", "send code=$code")
        var totalLen = if (buffer != null) buffer.position() else 0
        totalLen += 16
        buffer?.flip()
        // Header: total length, packet kind, reserved, command code
        val packet = newBuffer(totalLen)
            .putInt(totalLen)
            .putInt(kind)
            .putInt(0)
            .putInt(code)
        if (buffer != null) {
            packet.put(buffer)
        }
        socket!!.send(packet)
    }

    /**
     * 32 bytes: gift, to, gift again, then num. The gift id is written twice.
     */
    @JvmStatic
    fun sendGift(to: Long, gift: Long, num: Long) {
        val buf = newBuffer(32)
        buf.putLong(gift).putLong(to).putLong(gift).putLong(num)
        sendFixedPacket(2052, buf)
    }

    /** PK reply by type: 0 refuse (2314), 1 accept (2301), 2 cancel (2302), 3 ack (2303), 4 switch (2308). */
    fun sendMessage(type: Int, fromId: Long, toId: Long) = sendPacketByType(type, fromId, toId)

    /**
     * The same call as sendMessage(type, fromId, toId) and sendPkResponse.
     */
    fun sendCommand(type: Int, fromId: Long, toId: Long) = sendPacketByType(type, fromId, toId)

    @JvmStatic
    fun sendPkResponse(type: Int, fromId: Long, toId: Long) = sendPacketByType(type, fromId, toId)

    /** IM message: the JSON text goes to [id] (320001). */
    fun sendMessage(id: Long, topic: Int = 0, content: String) = sendJson(id, topic, content)

    /** Marks the conversation with [id] as seen (320008, state 0). */
    fun sendChatState(id: Long) = sendSubscribe(id)

    /**
     * The same as sendChatState: code 320008 with state 0.
     */
    fun sendConversationAck(id: Long) = sendSubscribe(id)

    /** Enters room [id] again, with an optional room password (2000). */
    @JvmStatic
    fun sendEnter(id: Long, serverId: Int, password: Int = 0) = joinRoom(id, serverId, password)

    /** Re-sends the current room's join with the ticket [mode]: 1 paid, 2 VIP free entry (2000). */
    fun sendMode(mode: Int) = updateRoom(mode)

    /** Ends the own live: the server answers with the room's statistics (2024). */
    fun sendQuit() = sendManage()

    /**
     * The same as leaveRoom: sends 2014 and clears liveRoom.
     */
    fun sendExit() = leaveRoom()

    /**
     * Routes to sendFollow (2082, own idx then id), not to the two-argument sendFollowState.
     */
    fun sendFollowState(id: Long) = sendFollow(id)

    /**
     * Calls sendMute with time 0 under the same code 2201.
     */
    fun sendUnmute(id: Long) = sendMute(id, 0)

    /** Makes [id] a room admin (2127). */
    fun sendSetAdmin(id: Long) = sendCancelMute(id)

    /** Takes admin from [id] (2077). */
    fun sendCancelAdmin(id: Long) = sendLed(id)

    /** Ends the red packet [redId], asking for its rank list (2193). */
    fun notifyRedPacketEnd(redId: Int) = sendSeat(redId)

    /** Invites [toId] to mic seat [index] (12009; the reply comes back in the same record with ret). */
    fun sendMicInvite(fromId: Long, toId: Long, index: Int, showVideo: Int) = sendTransfer(fromId, toId, index, showVideo, 0)

    /** Withdraws [userId]'s request for a mic seat in room [roomId] (12004). */
    fun cancelUpPhone(roomId: Long, userId: Long) = sendHeart(roomId, userId)

    /**
     * The same as sendTitle: own idx, index and a 64-byte title under 12014.
     */
    fun updateTitle(index: Int, title: String) = sendTitle(index, title)
}

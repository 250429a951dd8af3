/*
 * Holds the state of one live room screen and the rules that keep its lists in order. Room users
 * stay sorted with contributors ahead of everyone else, and the chat list folds entry and gift
 * messages together. Gifts, seat applies and gift history are kept as queues, and anchors, voice
 * applies and gift progress are held as observable data. Mutating methods report what changed
 * through small (type, position, count) callbacks, so a caller can update a list view by position.
 * Room users and chats are plain lists changed in place, while anchors, voice applies and gift
 * exhibitions sit in MutableLiveData and are re-set after changes so observers fire.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.LanguageManager
import app.device.CommonUtils
import com.evleto.live.AppHolder
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.ChatMessage
import com.evleto.live.model.GiftNamingSet
import com.evleto.live.model.GiftProgress
import com.evleto.live.model.GiftRecord
import com.evleto.live.model.LiveRoomInfo
import com.evleto.live.model.UserBadge
import com.evleto.live.model.UserProfile4
import com.evleto.live.model.UserProfile6
import com.evleto.live.model.UserState2
import app.event.LiveDuration as Connection
import kotlinx.coroutines.launch
import live.http.HttpWrapper
import viewmodel.BaseViewModel

class RoomViewModel(application: Application) : BaseViewModel(application) {

    companion object

    /*
     * Many callers are written in getter/setter style (getRoom(), setPaused(true) ...), which
     * Kotlin only offers for Java fields. The accessor functions at the end of the class serve
     * them; the properties' own JVM accessors carry their bare names so the two don't clash.
     */
    var room: AnchorProfile? = null
        @JvmName("room") get
        @JvmName("room") set
    var host: LiveRoomInfo? = null
        @JvmName("host") get
        @JvmName("host") set
    var connection: Connection? = null
    /**
     * Reads room with !!, so it throws a NullPointerException when called before a room is set;
     * currentRoomId has the same precondition.
     */
    val selfUserIdx: Long
        @JvmName("selfUserIdx") get() = room!!.userIdx

    val currentRoomId: Long
        @JvmName("currentRoomId") get() = room!!.roomId

    var waitingCount = 0
        @JvmName("waitingCount") get
        @JvmName("waitingCount") set
    /**
     * Returns the observed list itself when one is set, so changing it does not notify observers;
     * otherwise it returns a fresh empty list that is not stored.
     */
    fun getAnchorsOrEmpty(): MutableList<LiveRoomInfo> = anchorList.value ?: ArrayList()
    val chatMessages = ArrayList<ChatMessage>()
    val systemChats = ArrayList<ChatMessage>()
    /**
     * Number of entries at the head of roomUsers whose contribute is above zero. insertRoomUser
     * searches only inside that head or only after it, so every add or remove of a contributor
     * must adjust this count.
     */
    private var rewardCount = 0

    /**
     * 房间用户列表，有贡献的用户排在前面
     */
    val roomUsers = ArrayList<LiveRoomInfo>()

    /**
     * 主播列表
     */
    val anchorList = MutableLiveData<MutableList<LiveRoomInfo>>()

    /**
     * First-in, first-out queue of gifts waiting to be shown: enqueueGift appends at the tail and
     * peekGiftQueue takes from the head.
     */
    private val giftQueue: MutableList<GiftRecord> by lazy { ArrayList() }

    /**
     * Seat applies in arrival order. findMatchingApply and pollMatchingApply drop entries whose
     * user is gone or whose starUserIdx is not the own user.
     */
    private val seatApplies: MutableList<UserBadge> by lazy { ArrayList() }

    private val giftHistory: MutableList<GiftRecord> by lazy {
        ArrayList()
    }

    /**
     * 1:1语音申请列表
     */
    val voiceApplies = MutableLiveData<MutableList<UserProfile4>>()
    var speakerEnabled = false
        /**
         * Pushes the new value to AppHolder before storing it, so every path that sets the
         * property reaches it, setPaused included.
         */
        @JvmName("speakerEnabled") set(value) {
            AppHolder.getInstance().setSpeakerEnabled(value)
            field = value
        }
    var anchorOnline = false
        private set
    var gridSize = 0
        @JvmName("gridSize") get
    var paused = false
        @JvmName("paused") set
    val latestGift = MutableLiveData<GiftProgress>()
    val giftExhibitions = MutableLiveData<MutableList<GiftProgress>>()
    var rankInfo: UserProfile6? = null
    private var giftNaming: GiftNamingSet? = null
    var isContinuous: Boolean = false

    /**
     * Empties the current list in place and re-posts it. postValue can be called from any thread,
     * but observers see the update later. Does nothing when no list was ever set.
     */
    fun clearVoiceApplies() {
        val voiceApplies = voiceApplies.value ?: return
        voiceApplies.clear()
        this.voiceApplies.postValue(voiceApplies)
    }

    /**
     * Builds a copy instead of changing the observed list, and assigns it inside viewModelScope,
     * whose main-thread dispatcher satisfies setValue.
     */
    fun addVoiceApply(voice1v1Apply: UserProfile4) {
        viewModelScope.launch {
            val voiceApplies = ArrayList(voiceApplies.value.orEmpty())
            voiceApplies.add(voice1v1Apply)
            this@RoomViewModel.voiceApplies.value = voiceApplies
        }
    }

    fun containsUser(idx: Long) = findRoomUser(idx) != null

    /**
     * 插入房间用户
     */
    fun insertRoomUser(roomUser: LiveRoomInfo, callback: ((Int, Int, Int) -> Unit)? = null) {
        // Hidden users are never stored and produce no callback.
        if (roomUser.needHide()) {
            return
        }

        // Contributors are searched only among the first rewardCount entries, and others only
        // after them, which keeps the two groups apart. Within a group the order comes from
        // LiveRoomInfo.compareTo.
        val contribute = roomUser.contribute
        val from = if (contribute > 0) 0 else rewardCount
        val to = if (contribute > 0) rewardCount else roomUsers.size
        var index = roomUsers.binarySearch(from, to) { roomUser.compareTo(it) }
        // A negative result encodes the insertion point as -(point + 1): for example, -3 means
        // insert at 2.
        if (index < 0) {
            index = -(index + 1)
        }

        // An equal entry already in the slot is replaced and reported as type 2 (changed).
        // Otherwise the user is inserted there and reported as type 1 (inserted). The count is
        // always 1.
        val exists = roomUsers.getOrNull(index)
        if (roomUser == exists) {
            roomUsers[index] = roomUser
            callback?.invoke(2, index, 1)
            // Only a user going from no contribution to a positive one grows rewardCount, because
            // a replaced contributor was already counted.
            if (exists.contribute <= 0 && contribute > 0) {
                rewardCount++
            }
        } else {
            roomUsers.add(index, roomUser)
            callback?.invoke(1, index, 1)
            if (contribute > 0) {
                rewardCount++
            }
        }
    }

    /**
     * Inserts one user at a time without a callback, so callers get no position reports.
     */
    fun addRoomUsers(roomUsers: List<LiveRoomInfo>) {
        for (roomUser in roomUsers) {
            insertRoomUser(roomUser)
        }
    }

    /**
     * Returns the removed position, or -1 when no user has that idx. rewardCount drops only if the
     * removed user was a contributor.
     */
    fun removeRoomUser(idx: Long): Int {
        val index = roomUsers.indexOfFirst { it.idx == idx }
        if (index != -1) {
            val roomUser = roomUsers.removeAt(index)
            if (roomUser.contribute > 0) {
                rewardCount--
            }
        }
        return index
    }

    /**
     * Moves a user to the slot that fits a new positive contribution: the user is removed (undoing
     * its rewardCount share), given the value and reinserted. The inner callback translates the
     * report: the same index gives 2, and another index gives 4 with the old and new positions.
     * For example, a user at 5 rising to 0 reports (4, 5, 0). Zero or negative values and unknown
     * users change nothing.
     */
    fun updateContribution(idx: Long, contribution: Int, callback: (Int, Int, Int) -> Unit) {
        if (contribution <= 0) {
            return
        }

        val index = roomUsers.indexOfFirst { it.idx == idx }
        if (index == -1) {
            return
        }

        val roomUser = roomUsers.removeAt(index)
        if (roomUser.contribute > 0) {
            rewardCount--
        }
        roomUser.contribute = contribution
        insertRoomUser(roomUser) { type, position, count ->
            when (type) {
                1 -> if (index == position) {
                    callback(2, position, count)
                } else {
                    callback(4, index, position)
                }
                2 -> callback(2, position, count)
            }
        }
    }

    /**
     * Sets the guard state on the matching user in place and returns its index, or -1 when the
     * user is unknown. The user's position does not change.
     */
    fun updateGuardState(guardState: UserState2): Int {
        val index = roomUsers.indexOfFirst { it.idx == guardState.userId }
        if (index != -1) {
            val roomUser = roomUsers[index]
            roomUser.guard = guardState.state
        }
        return index
    }

    fun findAnchor(idx: Long): LiveRoomInfo? {
        return anchorList.value?.firstOrNull { it.idx == idx }
    }

    /**
     * 清空房间用户
     */
    fun clearRoomUsers() {
        roomUsers.clear()
        rewardCount = 0
    }

    /**
     * LiveData values are set directly here, so this must run on the main thread. Gift history,
     * seat applies and voice applies are left as they are.
     */
    fun clearRoomState() {
        giftExhibitions.value = null
        anchorList.value = null
        giftNaming?.clear()
        clearLists(chatMessages, systemChats, giftQueue)
        clearRoomUsers()
    }

    private fun clearLists(vararg lists: MutableList<*>) {
        for (list in lists) {
            list.clear()
        }
    }

    fun isInMultiRoom() = room?.isMultiRoom ?: false

    /**
     * Keeps at most one entry message and one gift message near the tail. success(1, i) means a
     * row was inserted at i, and success(2, i) means row i was replaced.
     */
    private fun insertChat(chatMessage: ChatMessage, success: (Int, Int) -> Unit) {
        val list = chatMessages
        val lastIndex = list.lastIndex
        list.getOrNull(lastIndex).let {
            if (it == null) {
                list.add(chatMessage)
                success(1, list.lastIndex)
                return
            }

            // An entry message replaces a last or second-last entry message. Otherwise it goes
            // just before a trailing gift message, or at the end.
            if (chatMessage.isEnterChat) {//入场
                if (it.isEnterChat) {//最新信息也是入场,替换
                    list[lastIndex] = chatMessage
                    success(2, lastIndex)
                } else {
                    val beforeLastIndex = lastIndex - 1
                    val beforeLast = list.getOrNull(beforeLastIndex)
                    if (beforeLast != null && beforeLast.isEnterChat) {//倒数第二条是入场,替换
                        list[beforeLastIndex] = chatMessage
                        success(2, beforeLastIndex)
                    } else if (it.isRewardChat) {//礼物
                        // Inserting at lastIndex pushes the gift message down: with 4 rows the
                        // entry lands at 3 and the gift moves to 4.
                        list.add(lastIndex, chatMessage)
                        success(1, lastIndex)
                    } else {
                        list.add(chatMessage)
                        success(1, list.lastIndex)
                    }
                }
            } else if (chatMessage.isRewardChat) {
                if (it.isRewardChat) {
                    list[lastIndex] = chatMessage
                    success(2, lastIndex)
                } else {
                    list.add(chatMessage)
                    success(1, list.lastIndex)
                }
            } else {
                // An ordinary message overwrites a second-last entry message, or a trailing gift
                // or entry message. It is appended only after another ordinary message.
                val beforeLastIndex = lastIndex - 1
                val beforeLast = list.getOrNull(beforeLastIndex)
                if (beforeLast != null && beforeLast.isEnterChat) {
                    list[beforeLastIndex] = chatMessage
                    success(2, beforeLastIndex)
                } else if (it.isRewardChat || it.isEnterChat) {
                    list[lastIndex] = chatMessage
                    success(2, lastIndex)
                } else {
                    list.add(chatMessage)
                    success(1, list.lastIndex)
                }
            }
        }
    }

    /**
     * A translated chat is inserted only once translation returns, so a chat added later without
     * translation can land before it. Null chats are ignored.
     */
    fun addChat(chat: ChatMessage?, success: (Int, Int) -> Unit) {
        chat ?: return
        // type为0且开启自动语言时,先翻译内容再插入
        if (chat.type == 0 && LanguageManager.isAutoLanguage) {
            viewModelScope.launch {
                chat.content = HttpWrapper.translateIfNotNumber(chat.content)
                insertChat(chat, success)
            }
        } else {
            insertChat(chat, success)
        }
    }

    /**
     * Appends without insertChat's folding. success gets the start index and the number added: 10
     * existing and 3 new gives (10, 3).
     */
    fun appendChatMessages(chats: List<ChatMessage>, success: (Int, Int) -> Unit) {
        val previousSize = chatMessages.size
        chatMessages += chats
        success(previousSize, chats.size)
    }

    /**
     * Null or empty content is dropped; success gets the new last index.
     */
    fun addSystemChat(chat: ChatMessage?, success: (Int) -> Unit) {
        if (chat != null && !TextUtils.isEmpty(chat.content)) {
            systemChats.add(chat)
            success(systemChats.lastIndex)
        }
    }

    fun enqueueGift(gift: GiftRecord) {
        //拆分成count条单个礼物
        if (gift.count > 1 && gift.isFlat) {
            val count = gift.count
            for (i in 0 until count) {
                gift.count = 1
                giftQueue.add(gift)
            }
        } else {
            giftQueue.add(gift)
        }
    }

    /**
     * Removes and returns the head of the queue, or null when it is empty.
     */
    fun peekGiftQueue() = giftQueue.removeFirstOrNull()

    /**
     * Null records are refused with false; otherwise it returns the list's add result.
     */
    fun addGiftHistory(record: GiftRecord?): Boolean {
        record ?: return false
        return giftHistory.add(record)
    }

    /**
     * Removes and returns the oldest history record, or null when there is none.
     */
    fun peekGiftHistory() = giftHistory.removeFirstOrNull()

    fun addSeatApply(seatApply: UserBadge?): Boolean {
        seatApply ?: return false
        return seatApplies.add(seatApply)
    }

    /**
     * Returns the first apply whose user is in the room with starUserIdx equal to the own user
     * idx, and leaves it queued. Every apply ahead of it that fails the check is removed. Needs
     * room to be set.
     */
    fun findMatchingApply(): UserBadge? {
        if (CommonUtils.isNotEmptyList(seatApplies)) {
            val iterator = seatApplies.iterator()
            while (iterator.hasNext()) {
                val apply = iterator.next()
                val roomUser = findRoomUser(apply.useridx)
                if (roomUser != null && roomUser.starUserIdx == room!!.userIdx) {
                    return apply
                } else {
                    iterator.remove()
                }
            }
        }
        return null
    }

    /**
     * Works like findMatchingApply but also removes the returned apply, so each call consumes one.
     */
    fun pollMatchingApply(): UserBadge? {
        if (CommonUtils.isNotEmptyList(seatApplies)) {
            val iterator = seatApplies.iterator()
            while (iterator.hasNext()) {
                val apply = iterator.next()
                iterator.remove()
                val roomUser = findRoomUser(apply.useridx)
                if (roomUser != null && roomUser.starUserIdx == room!!.userIdx) {
                    return apply
                }
            }
        }
        return null
    }

    /**
     * Refills the current list instance, or a new one, and re-sets it so observers fire.
     */
    fun replaceGiftExhibitions(list: List<GiftProgress>) {
        val exhibitions = giftExhibitions.value ?: ArrayList()
        exhibitions.clear()
        exhibitions.addAll(list)
        giftExhibitions.value = exhibitions
    }

    /**
     * Only curNum of an existing entry with the same giftId is updated, and that entry is
     * published through latestGift. giftExhibitions itself is not re-set, and unknown gift ids are
     * ignored.
     */
    fun updateGiftExhibition(giftExhibition: GiftProgress) {
        val exhibitions = giftExhibitions.value
        if (exhibitions != null) {
            val data = exhibitions.firstOrNull {
                it.giftId == giftExhibition.giftId
            }
            if (data != null) {
                data.curNum = giftExhibition.curNum
                latestGift.value = data
            }
        }
    }

    fun setGiftNaming(giftNaming: GiftNamingSet) {
        this.giftNaming = giftNaming
    }

    /**
     * Creates and stores an empty set on first use, so it never returns null. clearRoomState
     * clears the set instead of dropping it.
     */
    fun getGiftNaming(): GiftNamingSet {
        var giftNaming = giftNaming
        if (giftNaming == null) {
            giftNaming = GiftNamingSet()
            this.giftNaming = giftNaming
        }
        return giftNaming
    }

    fun findRoomUser(idx: Long): LiveRoomInfo? = roomUsers.firstOrNull {
        it.idx == idx
    }

    fun replaceAnchors(anchors: List<LiveRoomInfo>) {
        val item = anchors.firstOrNull { it.idx == room!!.userIdx }
        // && binds tighter than ||, so anchorOnline is true when the speaker is enabled, or when
        // the own user's entry is present with a non-zero online value.
        anchorOnline = speakerEnabled || item != null && item.online != 0
        // Reuses the observed list instance and refills it before re-setting it.
        val anchorList = anchorList.value ?: ArrayList()
        anchorList.clear()
        anchorList.addAll(anchors)
        this.anchorList.value = anchorList
    }

    /**
     * Removes every anchor with that idx and notifies only if something was removed.
     */
    fun removeAnchor(idx: Long) {
        val anchors = anchorList.value ?: return
        val removed = anchors.removeAll { it.idx == idx }
        if (removed) {
            anchorList.value = anchors
        }
    }

    /**
     * Removes the first entry equal to the given anchor and notifies only on success.
     */
    fun removeAnchorEntry(anchor: LiveRoomInfo) {
        val anchors = anchorList.value ?: return
        val removed = anchors.remove(anchor)
        if (removed) {
            anchorList.value = anchors
        }
    }

    /**
     * Adds only when no equal entry exists, but re-sets the value in both cases, so observers fire
     * even when nothing changed.
     */
    fun addAnchor(anchor: LiveRoomInfo) {
        val anchors = anchorList.value ?: ArrayList()
        if (!anchors.contains(anchor)) {
            anchors.add(anchor)
        }
        anchorList.value = anchors
    }

    /**
     * Sorts the observed list in place with LiveRoomInfo.compare and re-sets it. An unset or empty
     * list is left alone.
     */
    fun sortAnchors() {
        val anchors = anchorList.value ?: return
        if (anchors.size <= 0) {
            return
        }

        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true")
        anchors.sortWith { o1, o2 ->
            o1.compare(o2)
        }
        anchorList.value = anchors
    }

    /**
     * Removes only the first apply with that userId and posts the same list instance, not a copy.
     */
    fun removeVoiceApply(idx: Long) {
        val voiceApplies = voiceApplies.value ?: return
        val iterator = voiceApplies.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.userId == idx) {
                iterator.remove()
                this.voiceApplies.postValue(voiceApplies)
                break
            }
        }
    }

    /**
     * True from the enter result until the room is left.
     */
    private var loading = false

    fun isLoading() = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * The user of the running 1:1 voice chat (event 50504); null once it ends (50505).
     */
    var voiceApply: UserProfile6? = null
        private set

    fun setVoiceApply(voiceApply: UserProfile6?) {
        this.voiceApply = voiceApply
    }

    /**
     * Set by the room screen: 1 while broadcasting from the own room.
     */
    var gestureDirection = 0
        private set

    fun setGestureDirection(direction: Int) {
        gestureDirection = direction
    }

    // Getter/setter-style access (see the note at the top of the class).
    fun getRoom() = room

    fun setRoom(room: AnchorProfile?) {
        this.room = room
    }

    fun getHost() = host

    /**
     * The own room's live time (2122) with the minimum time the anchor must stay live.
     */
    fun getSeat() = connection

    fun setHost(host: LiveRoomInfo?) {
        this.host = host
    }

    fun getSelfUserIdx() = selfUserIdx

    fun getCurrentRoomId() = currentRoomId

    fun getWaitingCount() = waitingCount

    fun setWaitingCount(count: Int) {
        waitingCount = count
    }

    fun isSpeakerEnabled() = speakerEnabled

    /**
     * Property form for the callers that read isSpeakerEnabled as a property.
     */
    val isSpeakerEnabled: Boolean
        @JvmName("isSpeakerEnabledValue") get() = speakerEnabled

    fun setSpeakerEnabled(enabled: Boolean) {
        speakerEnabled = enabled
    }

    fun getGridSize() = gridSize

    /** RoomActivity's switch for broadcasting the own room: on while going live, off when leaving. */
    fun setPaused(paused: Boolean) {
        // Also drives speakerEnabled, whose setter forwards the value to AppHolder, so pausing and
        // speaker state move together.
        this.paused = paused
        speakerEnabled = paused
    }

    /**
     * Property form for the callers that read isInMultiRoom as a property.
     */
    val isInMultiRoom: Boolean
        @JvmName("isInMultiRoomValue") get() = isInMultiRoom()

    // The same members under the names the room's top layer uses.
    fun getMicQueue() = voiceApplies

    fun getProgressQueue() = giftExhibitions

    fun getNewProgress() = latestGift

    fun getNamingInfo() = getGiftNaming()

    /**
     * addBadge and nextBadge work on the seat-apply queue, and nextBadge leaves the apply it
     * returns in place.
     */
    fun addBadge(badge: UserBadge) = addSeatApply(badge)

    fun nextBadge() = findMatchingApply()

    fun updateUserState(state: UserState2) = updateGuardState(state)

    fun removePickMic(idx: Long) = removeVoiceApply(idx)

    /**
     * Appends a voice apply and does not replace an earlier one for the same user.
     */
    fun updateMicUser(user: UserProfile4) = addVoiceApply(user)

    /**
     * A 1:1 voice chat started: the pending applies are dropped.
     */
    fun startSpeaking() = clearVoiceApplies()
}

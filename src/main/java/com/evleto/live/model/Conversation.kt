/*
 * Models one chat message, with sender details in the nested ConversationUser and media details
 * kept in an Attachment. Several accessors read or write through to attach, so replacing attach
 * changes url, size, read state and voice state together. The retry and uploading counters are
 * plain mutable fields outside the data-class constructor.
 */
package com.evleto.live.model

data class Conversation(
    var id: Long = 0L,
    var msgId: Long = 0L,
    var localId: Long = 0L,
    var type: Int = 0,
    var timestamp: Long = 0,
    var text: String? = null,
    var attach: Attachment = Attachment(),
    var user: ConversationUser = ConversationUser(),
    var userId: Long = 0L,
    var otherId: Long = 0L,
    var otherName: String = "",
    var otherHead: String = ""
) {
    var retry = 0
    var uploading = 0

    /**
     * A message counts as sent only once msgId is positive; zero, the default, means the server
     * has not assigned one.
     */
    val isSendSuccess get() = msgId > 0

    /**
     * The getter reads attach.link while the setter writes attach.url.
     */
    var url: String?
        get() = attach.link
        set(url) {
            attach.url = url
        }

    var thumbUrl: String?
        get() = attach.thumbUrl
        set(url) {
            attach.thumbUrl = url
        }

    val width: Int
        get() = attach.width
    val height: Int
        get() = attach.height

    val realType: Int
        get() = type

    val fromId: Long
        get() = user.useridx

    fun getFromName(): String? {
        return user.nickname
    }

    fun getFromHead(): String? {
        return user.headPic
    }

    fun markRead() {
        attach.markRead()
    }

    /**
     * With no previous message prevTime is 0, so the whole timestamp is compared: 400000 after
     * 50000 gives 350000, which is over 300000, so true.
     */
    fun moreThan5Minute(prev: Conversation?): Boolean {
        val prevTime = prev?.timestamp ?: 0L
        // 5 minutes in milliseconds
        return timestamp - prevTime > 300000L
    }

    /**
     * Compares the userId field with the sender's useridx taken from the nested user.
     */
    fun fromMe(): Boolean {
        return userId == fromId
    }

    fun voiceStatus(): Int {
        return attach.voiceStatus
    }

    fun isRead(): Boolean {
        return attach.isRead
    }

    val isSystemMsg: Boolean
        get() = type == 12

    val isMomentMsg: Boolean
        get() = type == 7

    class ConversationUser(val useridx: Long = 0, val nickname: String? = null, val headPic: String? = null)
}

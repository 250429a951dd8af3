package com.evleto.live.model

import q5.MediaItem

fun newTextConversation(toIdx: Long, text: String): Conversation {
    val time = System.currentTimeMillis()
    val fromIdx = UserSession2.get().idx
    val user = Conversation.ConversationUser(fromIdx)
    // msgId is the negated local time, e.g. time 5000 gives msgId -5000.
    return Conversation(
        msgId = -time,
        type = 0,
        time = time,
        content = text,
        user = user,
        fromIdx = fromIdx,
        toIdx = toIdx
    )
}

/**
 * The audio path is stored in the attachment's video field, with type 3.
 */
fun newAudioConversation(toIdx: Long, path: String, duration: Int): Conversation {
    val time = System.currentTimeMillis()
    val fromIdx = UserSession2.get().idx
    val attachment = Attachment(video = path, duration = duration)
    val user = Conversation.ConversationUser(fromIdx)
    return Conversation(
        msgId = -time,
        type = 3,
        time = time,
        user = user,
        attachment = attachment,
        fromIdx = fromIdx,
        toIdx = toIdx
    )
}

/**
 * Pass time explicitly to tie msgId and time to a chosen value; it defaults to now.
 */
fun newImageConversation(
    photo: MediaItem,
    toIdx: Long,
    time: Long = System.currentTimeMillis()
): Conversation {
    val fromIdx = UserSession2.get().idx
    // photo always holds the url; video and videoDuration are filled only for videos, otherwise
    // null and 0.
    val attachment = Attachment(
        video = if (photo.isVideo) photo.url else null,
        photo = photo.url,
        videoDuration = photo.takeIf { it.isVideo }?.duration ?: 0,
        photoWidth = photo.width,
        photoHeight = photo.height
    )
    val user = Conversation.ConversationUser(fromIdx)
    // portraitUrl and nickName are set to empty strings rather than left at their defaults.
    return Conversation(
        msgId = -time,
        type = 1,
        time = time,
        user = user,
        attachment = attachment,
        fromIdx = fromIdx,
        toIdx = toIdx,
        portraitUrl = "",
        nickName = "",
    )
}

/**
 * Tip conversations carry only type 99 and text; no sender, ids or time are set.
 */
fun newTipConversation(text: String): Conversation {
    return Conversation(
        type = 99,
        content = text
    )
}

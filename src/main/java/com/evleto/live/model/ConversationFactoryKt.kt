package com.evleto.live.model

import app.media.MediaItem

fun newTextConversation(toIdx: Long, text: String): Conversation {
    val time = System.currentTimeMillis()
    val fromIdx = UserSession2.get().idx
    val user = Conversation.ConversationUser(fromIdx)
    // msgId is the negated local time, e.g. time 5000 gives msgId -5000.
    return Conversation(
        msgId = -time,
        localId = time,
        type = 0,
        timestamp = time,
        text = text,
        user = user,
        userId = fromIdx,
        otherId = toIdx
    )
}

/**
 * The audio path is stored in the attachment's url and its duration in sec, with type 3.
 */
fun newAudioConversation(toIdx: Long, path: String, duration: Int): Conversation {
    val time = System.currentTimeMillis()
    val fromIdx = UserSession2.get().idx
    val attachment = Attachment(url = path, sec = duration)
    val user = Conversation.ConversationUser(fromIdx)
    return Conversation(
        msgId = -time,
        localId = time,
        type = 3,
        timestamp = time,
        user = user,
        attach = attachment,
        userId = fromIdx,
        otherId = toIdx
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
    // The picked file is both the upload (url) and the source of the thumbnails (thumbUrl), for
    // pictures and videos alike.
    val attachment = Attachment(
        url = photo.url,
        thumbUrl = photo.url,
        width = photo.width,
        height = photo.height
    )
    val user = Conversation.ConversationUser(fromIdx)
    // otherHead and otherName are set to empty strings explicitly.
    return Conversation(
        msgId = -time,
        localId = time,
        type = 1,
        timestamp = time,
        user = user,
        attach = attachment,
        userId = fromIdx,
        otherId = toIdx,
        otherHead = "",
        otherName = "",
    )
}

/**
 * Tip conversations carry only type 99 and text; no sender, ids or time are set.
 */
fun newTipConversation(text: String): Conversation {
    return Conversation(
        type = 99,
        text = text
    )
}

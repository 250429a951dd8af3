/*
 * Holds one chat list entry: peer, last message, unread count and a pinned flag that topOrCancel
 * toggles between 0 and 1.
 */
package com.evleto.live.model

import app.navigation.isSpecialUserIdB

class ChatSession(val otherId: Long, val otherHead: String, val otherName: String,
                  val userId: Long, val fromId: Long, val content: String? = null,
                  val type: Int, var unreadCount: Int, val timestamp: Long,
                  var attach: Attachment = Attachment(), var top: Int = 0) {

    /**
     * True when this session ranks ahead: higher top wins, and equal top falls back to the later
     * timestamp, e.g. top 0 vs 0 with timestamps 200 vs 100 gives true.
     */
    fun compareTo(chatInfo: ChatSession): Boolean {
        val compareTop = top.compareTo(chatInfo.top)
        return (if (compareTop == 0) {
            timestamp.compareTo(chatInfo.timestamp)
        } else {
            compareTop
        }) == 1
    }

    fun isSystemNotify() = isSpecialUserIdB(otherId)

    fun isTop() = top > 0

    fun topOrCancel() {
        top = if (top == 0) 1 else 0
    }

}

/*
 * Holds one moment post: the author's id, name and picture, a content link, a title and a
 * timestamp.
 */
package com.evleto.live.model

class MomentItem(
    val id: Int,
    val useridx: Long,
    val nickname: String,
    val headPic: String,
    val momentInfo: ContentLink,
    val title: String,
    val timestamp: Long
)

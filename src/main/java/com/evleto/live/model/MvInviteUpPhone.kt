/*
 * Parses an invite to take a seat: the fields are declared first and filled by the init block
 * below.
 */
package com.evleto.live.model

import app.socket.PacketReader

/**
 * 邀请主播上麦
 */
class MvInviteUpPhone(buffer: PacketReader) {
    // 主播用户 id，即上麦的用户 id。不在邀请连麦的主播列表中，则不允许接听。
    val fromId: Long
    val toUserId: Long
    val index: Int // 需要连麦的主播麦位索引，1/2/3/4 表示对应麦位，-1 表示替换。
    val showVideo: Int // 是否展示视频 0：否，1：是。
    val ret: Int // 点击返回值  0：接收  1：拒绝 2:挂断
    val rtmpKey: String // rtmp 推送密钥
    val rtmpId: Int

    override fun toString(): String {
        return "MvInviteUpPhone(fromId=$fromId, toUserId=$toUserId, index=$index, showVideo=$showVideo, ret=$ret, rtmpKey='$rtmpKey', rtmpId=$rtmpId)"
    }

    /**
     * Reads must stay in this order, two longs, three ints, a 32-wide key, then an int, to match
     * the packet layout.
     */
    init {
        fromId = buffer.readLong()
        toUserId = buffer.readLong()
        index = buffer.readInt()
        showVideo = buffer.readInt()
        ret = buffer.readInt()
        rtmpKey = buffer.readString(32)
        rtmpId = buffer.readInt()
    }
}

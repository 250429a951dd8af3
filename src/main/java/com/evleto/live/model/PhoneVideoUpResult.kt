/*
 * Decodes a phone video-up reply from a PacketReader in a fixed order: two long user ids, an
 * index, a show flag, a return code, a stream address string and a certification int. Each read
 * moves the reader forward, so the init block must keep exactly this order or every later field
 * will be read from the wrong bytes.
 */
package com.evleto.live.model

import app.socket.PacketReader

class PhoneVideoUpResult(
    buffer: PacketReader
) {
    val fromId: Long
    val toUserId: Long
    val index: Int
    val showVideo: Boolean
    val ret: Int
    val rtmpFlv: String
    val certification: Int

    init {
        this.fromId = buffer.readLong()
        this.toUserId = buffer.readLong()
        this.index = buffer.readInt()
        // Only the value 1 gives true; 0, 2 or any other int gives false.
        this.showVideo = buffer.readInt() == 1
        this.ret = buffer.readInt()
        // Passes 256 as the size for this string field.
        this.rtmpFlv = buffer.readString(256)
        this.certification = buffer.readInt()
    }

    override fun toString(): String {
        return "MvUpPhone(fromId=" + this.fromId + ", toUserId=" + this.toUserId + ", index=" + this.index + ", showVideo=" + this.showVideo + ", ret=" + this.ret + ", rtmpFlv='" + this.rtmpFlv + '\''.toString() + ", certification=" + this.certification + ')'.toString()
    }
}

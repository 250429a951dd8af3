/*
 * Decodes one request entry from the shared reader. It reads ids and levels, then the nickname and
 * photo strings with lengths 64 and 256, then sex. The order must match the list reader's loop.
 */
package com.evleto.live.model

import app.socket.PacketReader

class MvUpPhoneRequest(buffer: PacketReader) {
    val userIdx: Long = buffer.readLong()
    val showVideo: Int = buffer.readInt()
    val index: Int = buffer.readInt()
    val level: Int = buffer.readInt()
    val gradeLevel: Int = buffer.readInt()
    val nickName: String = buffer.readString(64)
    val photo: String = buffer.readString(256)
    val sex: Int = buffer.readInt()

    override fun toString(): String {
        return "MvRequestUpPhone(userIdx=$userIdx, showVideo=$showVideo, index=$index, level=$level, gradeLevel=$gradeLevel, nickName='$nickName', photo='$photo', sex=$sex)"
    }

}

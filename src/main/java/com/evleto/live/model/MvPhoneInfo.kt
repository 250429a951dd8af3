/*
 * Decodes a header holding the merged stream, a countdown and encoding settings. It then reads
 * micCount MvPhone entries back to back from the same packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class MvPhoneInfo(buffer: PacketReader) {
    val mergeFlv = buffer.readString(256)
    val countDown = buffer.readInt()
    val frame = buffer.readInt()
    val bitrate = buffer.readInt()
    val micCount = buffer.readInt()
    /**
     * The list size comes from micCount, and a count of zero or less yields an empty list.
     */
    val mvPhoneList = mutableListOf<MvPhone>().apply {
        repeat(micCount) {
            add(MvPhone(buffer))
        }
    }

    override fun toString(): String {
        return "MvPhoneInfo(mergeFlv='$mergeFlv', countDown=$countDown, frame=$frame, bitrate=$bitrate, mvPhoneList=$mvPhoneList)"
    }
}

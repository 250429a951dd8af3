/*
 * Decodes an index and a mute flag from a packet, with the media type supplied by the caller.
 */
package com.evleto.live.model

import app.socket.PacketReader

class MvMediaStatus(buffer: PacketReader, private val mediaType: Int) {
    val index = buffer.readInt()
    /**
     * A wire value of 0 means muted, and any other value means not muted.
     */
    val muted = buffer.readInt() == 0

    val isAudio get() = mediaType == 0

    val isVideo get() = mediaType == 1

    override fun toString(): String {
        return "MvMediaStatus(mediaType=$mediaType, index=$index, muted=$muted)"
    }
}

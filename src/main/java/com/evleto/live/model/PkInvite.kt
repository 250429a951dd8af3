/*
 * Fills the fields inherited from PkInfo straight from a PacketReader in its init block.
 */
package com.evleto.live.model

import app.socket.PacketReader

class PkInvite(buffer: PacketReader) : PkInfo() {

    /**
     * Reads must stay in this order to follow the packet layout; strings are read with length 200
     * for the photo and flv fields and 64 for the nicknames.
     */
    init {
        fromIdx = buffer.readLong()
        toIdx = buffer.readLong()
        id = buffer.readInt()
        fromRoomId = buffer.readLong()
        toRoomId = buffer.readLong()
        fromServerId = buffer.readInt()
        toServerId = buffer.readInt()
        countdown = buffer.readInt()
        fromPhoto = buffer.readString(200)
        fromNick = buffer.readString(64)
        fromPkLevel = buffer.readInt()
        toPhoto = buffer.readString(200)
        toNick = buffer.readString(64)
        toPkLevel = buffer.readInt()
        fromFlv = buffer.readString(200)
        toFlv = buffer.readString(200)
    }

}

/*
 * Reads a source and a destination id as two longs.
 */
package com.evleto.live.model

import app.socket.PacketReader

class TransferIds(buffer: PacketReader){
    val fromId=buffer.readLong()
    val toId=buffer.readLong()
}

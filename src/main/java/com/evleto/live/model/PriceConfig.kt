/*
 * Reads six ints from a packet: a price and a free value for room barrage, for broadcast and for
 * wormhole. Property initializers run from top to bottom, so the order of the declarations is the
 * order of the reads.
 */
package com.evleto.live.model

import app.socket.PacketReader

class PriceConfig(buffer: PacketReader) {
    val roomBarragePrice = buffer.readInt()
    val roomBarrageFree = buffer.readInt()
    val broadcastPrice = buffer.readInt()
    val broadcastFree = buffer.readInt()
    val wormholePrice = buffer.readInt()
    val wormholeFree = buffer.readInt()
}

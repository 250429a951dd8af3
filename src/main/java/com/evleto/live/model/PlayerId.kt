/*
 * Reads a single int player id from a packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class PlayerId(buffer: PacketReader){
    var pid=buffer.readInt()
}

/*
 * Sticker with position and text; url builds a fixed CDN path when id is positive, otherwise it
 * returns the string read from a packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class Sticker {
    private var urlValue:String=""
    var x: Double = 0.0
    var y: Double = 0.0
    var content: String = ""
    var id = 0
    val url: String
        get() {
            return if (id > 0) "https://cdn.example/pic/Stickers/$id.png" else urlValue
        }

    constructor()

    constructor(id: Int){
        this.id = id
        // Coordinates of -1 appear only here, since packet-read ones are clamped at zero.
        x = -1.0
        y = -1.0
    }
    constructor(buffer:PacketReader){
        urlValue=buffer.readString(256)
        x=buffer.readDouble().coerceAtLeast(0.0)
        y=buffer.readDouble().coerceAtLeast(0.0)
        content=buffer.readString(64)
    }
}

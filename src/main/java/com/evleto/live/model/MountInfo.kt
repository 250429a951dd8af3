/*
 * Decodes a user's mount record from a packet. Its background and animation URLs are rebuilt from
 * carId on every access, so carId 7 yields 7_textbg.png.
 */
package com.evleto.live.model

import app.socket.PacketReader

class MountInfo(buffer: PacketReader) {

    val userIdx: Long = buffer.readLong()
    val carId: Int = buffer.readInt()
    val carName: String = buffer.readString(64)
    val headbg: Int = buffer.readInt()

    /**
     * 座驾背景资源
     */
    val background: String get() = "https://media.example/pic/MountsImg/" + carId + "_textbg.png"

    /**
     * 座驾动画
     */
    val svga: String get() = "https://media.example/pic/MountsImg/" + carId + "_svga.svga"

}

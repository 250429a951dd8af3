/*
 * Each property reads the next value from the PacketReader during construction, in declaration
 * order. Moving a property declaration changes which bytes it decodes and shifts every later
 * field.
 */
package com.evleto.live.model

import app.socket.PacketReader
import java.io.Serializable

/**
 * 直播结束后，服务器发送的直播统计数据
 * **/

class LiveStatistics(buffer: PacketReader): Serializable{

    val fromIdx:Long = buffer.readLong()

    val anchorId = buffer.readLong()
    val type = buffer.readInt()
    /**
     * Read as a double and truncated toward zero, so 12.9 becomes 12.
     */
    val hotCount = buffer.readDouble().toLong() // 贡献值
    val viewCount = buffer.readInt()    //观众数量
    val liveTime = buffer.readInt() // 直播时长
    val ticketIncome = buffer.readInt()
    val receiveLs = buffer.readLong()

}

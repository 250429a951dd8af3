/*
 * Reads the end timestamp, then the remaining countdown, as two longs.
 */
package com.evleto.live.model

import app.socket.PacketReader

class CountdownInfo(buffer: PacketReader) {
    val nEndTime = buffer.readLong() // 小时结束时的时间戳
    val nCountdown = buffer.readLong() // 离小时结束相差的时间
    // (nEndTime为0或nCountdown为0隐藏倒计时)
}

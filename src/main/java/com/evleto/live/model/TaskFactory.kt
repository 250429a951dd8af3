/*
 * Builds a TaskItem2 from a packet. Named arguments are evaluated in the written order, so that
 * order must match the packet's field order.
 */
package com.evleto.live.model

import app.socket.PacketReader

object TaskFactory {
fun newTask(packet: PacketReader): TaskItem2{
    return TaskItem2(
            taskId = packet.readInt(),
            status = packet.readInt(),
            name = packet.readString(100),
            cash = packet.readInt(),
            icon = packet.readString(256),
            curNum = packet.readInt(),
            maxNum = packet.readInt()
    )
}
}

package com.evleto.live.model

import protocol.PacketReader

/**
 * Named arguments run in the order written here, which is the packet read order.
 */
fun newTask(packet: PacketReader): TaskItem2{
    return TaskItem2(
            id = packet.readInt(),
            type = packet.readInt(),
            name = packet.readString(100),
            expireSecond = packet.readInt(),
            image = packet.readString(256),
            currentTimes = packet.readInt(),
            totalTimes = packet.readInt()
    )
}

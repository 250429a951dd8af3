/*
 * Reads a farm's owner, counters and status from a packet, then a count-prefixed list of tasks,
 * each parsed by TaskItem from the same reader.
 */
package com.evleto.live.model

import app.socket.PacketReader

class FarmInfo(buffer: PacketReader) {
    val userId = buffer.readLong()
    val farmId = buffer.readLong()
    val nickname: String = buffer.readString(64)
    val photo: String = buffer.readString(256)
    private val status: Int = buffer.readInt()
    val takeNum = buffer.readInt()
    val maxTakeNum = buffer.readInt()
    val curVal = buffer.readInt()
    val maxVal = buffer.readInt()
    val taskArray = ArrayList<TaskItem>()
    /**
     * For example maxTakeNum 5 and takeNum 2 give 3.
     */
    val remainTakeCount: Int
        get() = maxTakeNum - takeNum

    val isOpenFarm: Boolean
        get() = status == 1

    init {
        // Runs after every field above, matching the packet, where the task count follows the
        // fixed fields.
        val count = buffer.readInt()
        for (i in 0 until count) {
            taskArray.add(TaskItem(buffer))
        }
    }
}

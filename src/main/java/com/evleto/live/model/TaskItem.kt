/*
 * Reads one task's counters, status, take flag and a 32-wide message from a packet; later calls
 * can change the flag and the current value.
 */
package com.evleto.live.model

import app.socket.PacketReader

class TaskItem(buffer: PacketReader) {
    val id: Int = buffer.readInt()
    val type: Int = buffer.readInt()
    var curVal: Int = buffer.readInt()
    val maxVal: Int = buffer.readInt()
    private val status: Int = buffer.readInt()
    private var takeFlag: Int = buffer.readInt()
    val msg: String = buffer.readString(32)

    /**
     * Foreign callers check completion, all others check the take flag.
     */
    fun canTake(foreign: Boolean): Boolean {
        return if (foreign) isComplete else isTake
    }

    val isComplete: Boolean
        get() = status == 1

    val isTake: Boolean
        get() = takeFlag == 1

    fun setTake(take: Int) {
        takeFlag = take
    }

    /**
     * There is no lower bound, so curVal can drop below zero.
     */
    fun minus(num: Int) {
        curVal -= num
    }
}

/*
 * Decodes one mic entry from a packet by reading its fields in a fixed order. Each string is read
 * with a fixed width argument. The read order must match the sender's layout exactly, because each
 * field starts where the one before it ended.
 */
package com.evleto.live.model

import app.socket.PacketReader

class MvPhone(buffer: PacketReader) {
    val index = buffer.readInt()
    val userIdx = buffer.readLong()
    val level = buffer.readInt()
    /**
     * Each readString call takes a fixed width: 200 here, then 64, 256 and 64 further down.
     */
    val photo = buffer.readString(200)
    val nickname = buffer.readString(64)
    val time = buffer.readInt()
    val flv = buffer.readString(256)
    val online = buffer.readInt()
    val audioOpen = buffer.readInt()
    /**
     * showVideo, and majorMic below, are true only when the wire value is exactly 1.
     */
    val showVideo = buffer.readInt() == 1
    val addCash = buffer.readDouble()
    val lscash = buffer.readLong()
    val starLevel = buffer.readInt()
    val gradeLevel = buffer.readInt()
    val signStatus = buffer.readInt()
    val shortIdx = buffer.readInt()
    val certification=buffer.readInt()
    val majorMic=buffer.readInt()==1
    val title=buffer.readString(64)

    override fun toString(): String {
        // An entry whose userIdx is 0 or less prints as a bare MvPhone().
        if(userIdx>0){
            return "MvPhone(index=$index, userIdx=$userIdx, level=$level, photo='$photo', nickname='$nickname', time=$time, flv='$flv', online=$online, audioOpen=$audioOpen, showVideo=$showVideo, addCash=$addCash, lscash=$lscash, starLevel=$starLevel, gradeLevel=$gradeLevel, signStatus=$signStatus, shortIdx=$shortIdx, certification=$certification)"
        }else{
            return "MvPhone()"
        }
    }
}

/*
 * Decodes a room's request list: the room id, then a long count, then that many request records
 * read back to back.
 */
package com.evleto.live.model

import app.socket.PacketReader

class MvRequestUpPhoneList(buffer: PacketReader) {

    /**
     * 房间号
     */
    val roomId: Long = buffer.readLong()

    /**
     * 申请列表
     */
    val mvRequestUpPhoneList: ArrayList<MvUpPhoneRequest> = arrayListOf<MvUpPhoneRequest>()

    init {
        // A zero or negative count gives an empty range, so the list stays empty.
        val count = buffer.readLong()
        for (i in 0 until count) {
            mvRequestUpPhoneList.add(MvUpPhoneRequest(buffer))
        }
    }

    override fun toString(): String {
        return "MvRequestUpPhoneList(roomId=$roomId, mvRequestUpPhoneList=$mvRequestUpPhoneList)"
    }

}

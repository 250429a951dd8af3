/*
 * Decodes a room record from a PacketReader, reading fields in declaration order. Only roomName
 * and roomCover are var, so they are the only fields that can change after decoding.
 */
package com.evleto.live.model

import app.socket.PacketReader

class RoomInfo2(buffer: PacketReader) {
    val roomId = buffer.readLong() //房间id
    var roomName = buffer.readString(128)
    var roomCover = buffer.readString(256) //房间封面
    val fansNum = buffer.readInt() // 房间粉丝数量
    val masterId = buffer.readLong()
    val masterName = buffer.readString(64)
    val roomType = buffer.readInt()

    override fun toString(): String {
        // Its label reads MvRoomInfo, and roomType is left out of this text.
        return "MvRoomInfo(roomId=$roomId, roomName='$roomName', roomCover='$roomCover', fansNum=$fansNum, masterId=$masterId, masterName='$masterName')"
    }


}

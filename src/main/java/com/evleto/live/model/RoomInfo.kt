/*
 * Holds one room's ids, stream URL, nickname, picture and people count as immutable values.
 */
package com.evleto.live.model

class RoomInfo(val roomId: Long,
               val serverId: Int,
               val flv: String,
               val nickname: String,
               val roomPic: String,
               val peopleNum: Int,
               val identType: Int)

/*
 * Decodes an id-transfer result: two longs, then server id and status ints, in the order read.
 */
package com.evleto.live.model

import app.socket.PacketReader

/**
 * 换号结果[fromId:旧id][toId:新id][serverId:服务器id][status:结果]
 */
class TransferResult(buffer: PacketReader){
    val fromId=buffer.readLong()
    val toId=buffer.readLong()
    val serverId=buffer.readInt()
    val status=buffer.readInt()
}

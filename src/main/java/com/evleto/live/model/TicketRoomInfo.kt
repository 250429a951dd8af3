/*
 * Decodes a ticket-room entry reply: result code, ticket price, room type and remaining free
 * entries, read in that order.
 */
package com.evleto.live.model

import app.socket.PacketReader

/**
 * 进入门票房
 */
class TicketRoomInfo(buffer: PacketReader) {
    val code=buffer.readInt()
    val ticketPrice=buffer.readInt()

    val roomType=buffer.readInt()

    /**
     * 免门票剩余次数
     */
    val vipFreeTimes=buffer.readInt()
}

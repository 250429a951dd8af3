/*
 * Reads the VIP level, an expiry string of size 64, the renew time and the rate from a packet, in
 * that order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class VipInfo(buffer: PacketReader) {
    val vipLevel = buffer.readInt()
    val expireDate = buffer.readString(64)
    val renewTime = buffer.readInt()
    val rate = buffer.readInt()
    /**
     * True only for the six listed level values: level 15 gives true and level 16 gives false.
     */
    val isVip: Boolean
        get() = vipLevel == 15 || vipLevel == 30 || vipLevel == 31 || vipLevel == 34 || vipLevel == 35 || vipLevel == 39
}

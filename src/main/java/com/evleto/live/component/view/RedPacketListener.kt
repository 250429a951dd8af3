package com.evleto.live.component.view

/**
 * Red-packet rain callbacks: a packet was tapped open, and the rain has finished.
 */
interface RedPacketListener {
    fun onOpenRedPacket()
    fun onSend()
}

package com.evleto.live.model

import protocol.PacketReader

/**
 * Adds nothing, so the packet is parsed exactly as LaunchPk parses it.
 */
class ServerPacket(packet: PacketReader) : LaunchPk(packet) {

}

/*
 * Passes the packet unchanged to LaunchPk and adds no members of its own.
 */
package com.evleto.live.model

import app.socket.PacketReader

class ServerPacket(packet: PacketReader) : LaunchPk(packet) {

}

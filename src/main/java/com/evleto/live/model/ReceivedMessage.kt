/*
 * Reuses PkEffectInfo's packet decoding and adds no fields of its own.
 */
package com.evleto.live.model

import app.socket.PacketReader

class ReceivedMessage(buffer: PacketReader) : PkEffectInfo(buffer)

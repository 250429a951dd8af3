package com.evleto.live.model

import d4.PacketReader

/**
 * Parsing comes entirely from PkEffectInfo; it adds no fields of its own.
 */
class ReceivedMessage(buffer: PacketReader) : PkEffectInfo(buffer)

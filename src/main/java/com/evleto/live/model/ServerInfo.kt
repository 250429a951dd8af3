package com.evleto.live.model

/** A socket server; the app connects to one of the listed ports. */
class ServerInfo(val port: Int)

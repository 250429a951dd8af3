package app.event

/**
 * The user's new amount: type 0 is cash, any other type is hot.
 */
class EventLoginCash(val value: Long, val type: Int)

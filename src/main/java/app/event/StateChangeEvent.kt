package app.event

/** A user's state in the room changed to [type]. */
class StateChangeEvent(val type: Int)

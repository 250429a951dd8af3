package app.event

/** How many more times the user may change sex. */
class SexTimesEvent(val times: Int)

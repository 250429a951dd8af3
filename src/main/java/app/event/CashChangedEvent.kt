package app.event

/** The coin balance after a web page changed it. */
class CashChangedEvent(val coin: Long)

package app.event

/** The nickname the server accepted. */
class EventEditNick(val nick: String)

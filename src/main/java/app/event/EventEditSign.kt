package app.event

/** The signature the server accepted. */
class EventEditSign(val sign: String)

package app.event

/** Asks to show [message] in a dialog whose button reads [okTextRes]. */
class GetNumEvent(val message: String, val okTextRes: String)

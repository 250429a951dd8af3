package app.event

/**
 * Asks the room to close. A direct exit skips the confirmation shown while broadcasting.
 */
class StatusEvent(val isDirect: Boolean = false)

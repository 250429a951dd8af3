package app.event

/**
 * A request to the broadcaster's live controls: 272 starts the preview, 273 stops publishing and
 * 274 sets mute to [value].
 */
class EventLive(val type: Int, val value: Boolean = false)

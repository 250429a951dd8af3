package callback

/**
 * What the room screen offers the fragments it shows over the room: closing the screen, and the
 * end of the room-info step, after which the room's overlay is shown.
 */
interface RoomCallbacks {

    fun onClose()

    fun onInfoFinished()
}

package util

import android.content.Context
import app.device.SoundPlayer

/**
 * Room notices that are heard rather than shown.
 */
object RoomNotifier {

    /**
     * Another user was kicked out of the room: the room's notice sound plays.
     */
    @JvmStatic
    fun notifyKick(context: Context) {
        SoundPlayer.play(context, null)
    }
}

package app.tracking

import android.content.Context
import android.util.Log

/**
 * Usage events: one shared tracker for the application; events are written to the log.
 */
class Tracker private constructor() {

    fun sendEvent(eventId: Int, args: Map<String, String>?, extra: Map<String, String>?) {
        Log.d("Tracker", "event $eventId $args ${extra ?: ""}")
    }

    companion object {
        @Volatile
        private var instance: Tracker? = null

        @JvmStatic
        fun getInstance(context: Context): Tracker =
            instance ?: synchronized(this) {
                instance ?: Tracker().also { instance = it }
            }
    }
}

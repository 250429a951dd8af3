/*
 * Holds a process-wide list of objects that clear() empties.
 */
package app.config

import java.util.ArrayList

object PendingEvents {
    private val cache = ArrayList<Any>()

    @JvmStatic
    fun clear() {
        cache.clear()
    }
}

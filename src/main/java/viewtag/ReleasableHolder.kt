/*
 * Calls onRelease on each held entry, from the last added to the first.
 */
package viewtag

internal class ReleasableHolder {
    private val listeners = ArrayList<Releasable>()

    fun releaseAll() {
        for (index in listeners.indices.reversed()) {
            listeners[index].onRelease()
        }
    }
}

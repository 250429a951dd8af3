package viewtag

/**
 * Told when the view it is registered on is released.
 */
fun interface Releasable {
    fun onRelease()
}

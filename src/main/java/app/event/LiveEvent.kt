package app.event

/** A live notice for the multi-person room. */
class LiveEvent(private val content: String) {
    fun getContent(): String = content
}

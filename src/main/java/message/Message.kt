package message

/**
 * One bus message: a type [code] and its [data], posted by app.socket.sendMessage. Instances come
 * from a small pool through [create]; the receiver hands each one back with [release] once it is
 * done with it, after which code and data must not be read.
 */
class Message private constructor() {
    var code: Int = 0
        private set
    var data: Any? = null
        private set

    /** Clears the message and returns it to the pool. */
    fun release() {
        code = 0
        data = null
        synchronized(pool) {
            if (pool.size < MAX_POOL_SIZE) pool.addLast(this)
        }
    }

    companion object {
        private const val MAX_POOL_SIZE = 50
        private val pool = ArrayDeque<Message>()

        /** A pooled message, or a new one when the pool is empty. */
        @JvmStatic
        fun create(code: Int, data: Any?): Message {
            val message = synchronized(pool) { pool.removeLastOrNull() } ?: Message()
            message.code = code
            message.data = data
            return message
        }
    }
}

/** Same as app.socket.sendMessage, for callers that import it from this package. */
fun sendMessage(type: Int, content: Any?) = app.socket.sendMessage(type, content)

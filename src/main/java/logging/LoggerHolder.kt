package logging

/**
 * Holds the sink Log2 writes to; messages go to android.util.Log.
 */
class LoggerHolder private constructor() {

    private val logger: Logger? = AndroidLogger()

    fun isEnabled(): Boolean = true

    fun getLogger(): Logger? = logger

    companion object {
        val instance = LoggerHolder()
    }
}

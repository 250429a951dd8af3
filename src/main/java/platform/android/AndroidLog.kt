package platform.android

import android.util.Log

/**
 * Writes one java.util.logging record to android.util.Log, with the stack trace appended.
 */
object AndroidLog {

    fun log(tag: String?, level: Int, message: String?, throwable: Throwable?) {
        var logMessage = message ?: ""
        if (throwable != null) logMessage = logMessage + "\n" + Log.getStackTraceString(throwable)
        Log.println(level, tag, logMessage)
    }
}

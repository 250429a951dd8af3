/*
 * Implements Logger by sending each level straight to android.util.Log with the same tag and
 * message; error also passes its throwable.
 */
package logging

import android.util.Log

class AndroidLogger : Logger {
    override fun warn(tag: String, msg: String) {
        Log.w(tag,msg)
    }

    override fun error(
        tag: String,
        msg: String?,
        throwable: Throwable?
    ) {
        Log.e(tag,msg,throwable)
    }

    override fun debug(
        tag: String,
        msg: String
    ) {
        Log.d(tag,msg)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag,msg)
    }
}

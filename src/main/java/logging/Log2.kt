/*
 * Front end that checks LoggerHolder's enabled flag before each call and forwards to the current
 * logger. The return inside apply leaves the whole method, so a disabled holder skips logging. A
 * null logger drops the message silently.
 */
package logging

object Log2 {

    fun debug(tag: String, msg: String) {
        LoggerHolder.instance.apply {
            if (isEnabled().not()) return
        }.getLogger()?.debug(tag, msg)
    }

    fun error(tag: String, msg: String) {
        LoggerHolder.instance.apply {
            if (isEnabled().not()) return
        }.getLogger()?.error(tag, msg, null)
    }

    fun errorWithCause(tag: String, msg: String, error: Throwable) {
        LoggerHolder.instance.apply {
            if (isEnabled().not()) return
        }.getLogger()?.error(tag, msg, error)
    }


    /**
     * The throwable's message, which may be null, is used as the text.
     */
    fun errorThrowable(tag: String, error: Throwable) {
        LoggerHolder.instance.apply {
            if (isEnabled().not()) return
        }.getLogger()?.error(tag, error.message, error)
    }

    fun info(tag: String, msg: String) {
        LoggerHolder.instance.apply {
            if (isEnabled().not()) return
        }.getLogger()?.info(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        LoggerHolder.instance.apply {
            if (isEnabled().not()) return
        }.getLogger()?.warn(tag, msg)
    }
}

/*
 * A four-level logging contract; only error accepts a null message and throwable.
 */
package logging

interface Logger {
    fun warn(tag: String, msg: String)
    fun error(tag: String, msg: String?, throwable: Throwable?)
    fun debug(tag: String, msg: String)
    fun info(tag: String, msg: String)
}

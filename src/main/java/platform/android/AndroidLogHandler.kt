/*
 * Forwards java.util.logging records to AndroidLog, using the logger name as the tag and a level
 * mapped by LevelMapper; flush and close do nothing because the handler keeps no buffer.
 */
package platform.android

import java.util.logging.Handler
import java.util.logging.LogRecord

object AndroidLogHandler : Handler() {
    override fun flush() {
    }

    override fun close() {
    }

    override fun publish(record: LogRecord) {
        val tag = record.loggerName
        val level = LevelMapper.toAndroidLevel(record)
        val message = record.message
        val throwable = record.thrown
        AndroidLog.log(tag, level, message, throwable)
    }
}

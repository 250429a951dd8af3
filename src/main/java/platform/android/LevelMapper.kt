package platform.android

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * Maps java.util.logging levels to android.util.Log priorities: above INFO is WARN, INFO is INFO,
 * anything lower is DEBUG.
 */
object LevelMapper {

    fun toAndroidLevel(record: LogRecord): Int = when {
        record.level.intValue() > Level.INFO.intValue() -> Log.WARN
        record.level.intValue() == Level.INFO.intValue() -> Log.INFO
        else -> Log.DEBUG
    }
}

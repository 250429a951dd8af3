package app.util

import app.device.TimeUtils

/**
 * A length of time in seconds as "HH:mm:ss", or "mm:ss" when showHour is false and it is under an
 * hour; see TimeUtils.formatDurationWithHours.
 */
object DurationFormatter {

    @JvmStatic
    fun formatDuration(seconds: Long, showHour: Boolean): String = TimeUtils.formatDurationWithHours(seconds, showHour)

    @JvmStatic
    fun format(seconds: Long, showHour: Boolean): String = formatDuration(seconds, showHour)
}

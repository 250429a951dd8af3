package app.util

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * millis formatted with pattern in the default locale and time zone.
     */
    @JvmStatic
    fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /**
     * The picker date for year, month (1 to 12) and day.
     */
    @JvmStatic
    fun of(year: Int, month: Int, day: Int): DateEntity = DateEntity.target(year, month, day)

    @JvmStatic
    fun create(year: Int, month: Int, day: Int): DateEntity = of(year, month, day)
}

/*
 * Runs TimeUtils under Robolectric with a plain Application, and pins its duration strings and how
 * it cuts the date out of a date-time string.
 */
package app.device

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The countdowns of PK battles and of VIP expiry are shown through these rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeUtilsTest {

    @Test
    fun durationKeepsTheHourFieldOnlyWhenAskedOrNeeded() {
        assertEquals("01:02:05", TimeUtils.formatDuration(3725))
        assertEquals("02:05", TimeUtils.formatDurationWithHours(125, false))
        // 3600 s is one full hour, so the hour field stays even when it is not asked for.
        assertEquals("01:00:00", TimeUtils.formatDurationWithHours(3600, false))
        // 360000 s is 100 hours, so the hour field widens to three digits rather than wrapping.
        assertEquals("100:00:00", TimeUtils.formatDuration(360000))
    }

    @Test
    fun datePartStopsAtTheTimeSeparator() {
        assertEquals("2026-12-15", TimeUtils.extractDatePart("2026-12-15T10:20"))
        assertEquals("2026-12-15", TimeUtils.extractDatePart("2026-12-15"))
        assertEquals("", TimeUtils.extractDatePart(""))
    }
}

/*
 * Logs a user in, subscribes to two event types on EventBus2, then has the server push four
 * notices to that user. Toast notices are checked one at a time through ShadowToast's latest
 * toast; the two event notices are collected as tagged strings and checked together once both have
 * arrived, in push order.
 */
package com.evleto.live

import app.config.EventBus2
import app.event.MessageNotifyEvent
import app.event.ServerNoticeEvent
import com.evleto.live.AppRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Notices the server pushes while the user is in the app: 1025 and 9999 show as a toast; 1030 and 10039 reach
 * the app as its ServerNoticeEvent and MessageNotifyEvent (no screen in the build shows those two yet).
 */
@RunWith(RobolectricTestRunner::class)
class SystemNoticeJobTest {

    @Test
    fun pushedNoticesShow() {
        AppRun.startServer().use { server ->
            val ann = server.accounts().create("13800000111", "secret111").apply { nickname = "Notice Ann" }
            LoginForms.loginWithPassword(ann.idx.toString(), "secret111")
            // The copy-on-write list lets the subscribers append while the wait keeps reading its
            // size.
            val events = CopyOnWriteArrayList<String>()
            // Subscribing before the first push means neither event can arrive unheard; each entry
            // is tagged with its notice number for the order check.
            EventBus2.eventsOfType(ServerNoticeEvent::class.java).subscribe { events += "1030 " + it.content }
            EventBus2.eventsOfType(MessageNotifyEvent::class.java).subscribe { events += "10039 " + it.content }

            // Only this first push has its return value checked.
            assertEquals(1, server.im().notice(ann.idx, 1025, "Maintenance tonight at 02:00"))
            waitFor("the 1025 toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Maintenance tonight at 02:00" } }

            // Each toast text differs from the one before, so a stale toast cannot satisfy the
            // next wait.
            server.im().notice(ann.idx, 9999, "Your report has been handled")
            waitFor("the 9999 toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Your report has been handled" } }

            server.im().notice(ann.idx, 1030, "New rules for live rooms")
            server.im().notice(ann.idx, 10039, "You have 3 new messages")
            // The wait needs exactly two entries; the assert then requires 1030 before 10039, the
            // order they were pushed.
            waitFor("the two notice events") { events.takeIf { it.size == 2 } }
            assertEquals(listOf("1030 New rules for live rooms", "10039 You have 3 new messages"), events)
        }
    }
}

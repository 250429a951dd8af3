/*
 * Sets up an anchor's room with a one-rose catalogue and gives the viewer 100 coins and two novice
 * tasks on the server. It enters the room, opens the task dialog with btnTask and follows the gift
 * task's "Go" to the gift panel. After the rose is sent, it reopens the dialog to claim the
 * reward. The local `tasks()` finds the open dialog by its "Novice tasks" title.
 */
package com.evleto.live

import android.view.View
import app.res.ResourceIds
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.NoviceTasks

/**
 * A new viewer's novice tasks in the room: "Go" on the gift task opens the gift panel, the gift sent completes
 * it, and its reward is claimed into the balance.
 */
@RunWith(RobolectricTestRunner::class)
class NoviceTaskJobTest {

    @Test
    fun completeAndClaimTask() {
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000591", "Anchor Gia")
            server.rooms().open(gia)
            synchronized(server.lock()) {
                server.gifts().putTab(1, "Popular")
                server.gifts().putGift(11, "Rose", 10, 1)
            }
            val viewer = server.accounts().create("13800000592", "secret592").apply { nickname = "Vera"; coins = 100 }
            with(server.noviceTasks()) {
                // The reward of 50 is what the final balance checks: 100 − 10 for the rose + 50 =
                // 140.
                add(viewer, NoviceTasks.SEND_GIFT, "Send a gift", 50, 1)
                add(viewer, 101, "Watch for 10 minutes", 20, 10)
                setExpiresText(viewer, "Ends in 7 days")
            }
            val screen = enter(server, "13800000592", "secret592", "Anchor Gia")
            val root = screen.window.decorView

            fun tasks() = RoomScreens.dialogs(screen).firstOrNull { find(it, text("Novice tasks")) != null }
            // The room's buttons drop a tap within 600 ms (wall clock) of the one before.
            Thread.sleep(700)
            root.findViewById<View>(ResourceIds.btnTask)!!.performClick()
            var panel = waitFor("the task list") { tasks()?.takeIf { find(it, text("Send a gift")) != null } }
            // Two tasks, none done yet; each `!!` fails the test if the text is missing.
            find(panel, text("Completed 0/2"))!!
            find(panel, text("Ends in 7 days"))!!
            // Taking the label's parent assumes the "Go" button sits in the same row as the title.
            val giftRow = find(panel, text("Send a gift"))!!.parent as View
            find(giftRow, text("Go"))!!.performClick()

            waitFor("the gift panel") { find(root, text("Rose")) }
            find(root, text("Send"))!!.performClick()
            // 100 − 10 = 90 shows the server debited exactly one rose at the catalogue's price.
            waitFor("the gift sent") { synchronized(server.lock()) { viewer.coins.takeIf { it == 90L } } }

            // Again past the tap window, since "Send" was tapped only just before.
            Thread.sleep(700)
            root.findViewById<View>(ResourceIds.btnTask)!!.performClick()
            // The dialog is looked up again, as the reopened one may be a new view; it is ready
            // once "Claim" shows.
            panel = waitFor("the task to claim") { tasks()?.takeIf { find(it, text("Claim")) != null } }
            find(panel, text("Completed 1/2"))!!
            find(panel, text("Claim"))!!.performClick()
            waitFor("the task claimed") { find(panel, text("Claimed")) }
            // Read under the server lock, as other reads of server state are.
            synchronized(server.lock()) { assertEquals(140L, viewer.coins) }
        }
    }
}

/*
 * Checks that equipping a mount and an avatar frame in the backpack marks them in use on the
 * server. Items are given to the account through server.backpack(). The test then opens
 * BackpackActivity from the Me tab. Each item is found by its row and its Use button is tapped
 * through tap(), which first moves both the wall clock and the main looper past the lists'
 * double-tap guard. Each tap must turn its button to "In use", show that tab's own toast, and set
 * the matching server state.
 */
package com.evleto.live

import android.os.Looper
import android.view.View
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.BackpackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Backpack
import java.time.Duration

/** In the backpack a user equips a mount and an avatar frame; the server keeps them as in use. */
@RunWith(RobolectricTestRunner::class)
class EquipItemJobTest {

    /**
     * Ends the app process after each test so the next test starts a new one.
     */
    @After
    fun endProcess() = AppRun.endProcess()

    /** The row of the list item showing [name]. */
    private fun row(root: View, name: String): View =
        waitFor("the row of $name") { find(root, text(name)) }.parent as View

    /** Taps the row's button showing [label], past the lists' double-tap guard (500 ms of the wall clock). */
    private fun tap(row: View, label: String) {
        // The guard measures the wall clock, so real time has to pass. 600 ms is more than the 500
        // ms guard.
        Thread.sleep(600)
        // Advances Robolectric's main-looper clock by the same 600 ms and runs whatever it posted
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        find(row, text(label))!!.performClick()
    }

    @Test
    fun equipMountAndFrame(): Unit = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000571", "secret571").apply { nickname = "Ben" }
        // configId 7 is the mount's id. Given as the return value, car is the same object the
        // server later marks in use.
        val car = server.backpack().give(account, Backpack.MOUNTS, 7, "Sports car", 1).apply { configId = 7; duration = 30 }
        // Frame config 12 is expected later as the account's headFrameId.
        val frame = server.backpack().give(account, Backpack.FRAMES, 12, "Golden frame", 1).apply { configId = 12; duration = 7 }
        val main = LoginForms.loginWithPassword(account.idx.toString(), "secret571")
        main.view<View>(R.id.tab_mine).performClick()
        waitFor("the backpack row") { find(main.window.decorView, text("Backpack")) }.performClick()
        // follow yields the BackpackActivity started by the tap above.
        val root = follow(BackpackActivity::class.java).window.decorView

        val carRow = row(root, "Sports car")
        tap(carRow, "Use")
        // Only a Button showing "In use" counts, so a text label saying the same is not matched.
        waitFor("the mount's button in use") { find(carRow) { text("In use")(it) && it is android.widget.Button } }
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // The in-use flag is read under the server lock.
        synchronized(server.lock()) { assertEquals(true, car.inUse) }
        // The server's current mount for the account must be this very item.
        assertEquals(car, server.backpack().mountOf(account))

        // The frames are on their own tab.
        find(root, text("Frames"))!!.performClick()
        val frameRow = row(root, "Golden frame")
        tap(frameRow, "Use")
        waitFor("the frame's button in use") { find(frameRow) { text("In use")(it) && it is android.widget.Button } }
        // The frame tab's success toast is "Done", not the mount tab's "Saved".
        assertEquals("Done", ShadowToast.getTextOfLatestToast())
        synchronized(server.lock()) {
            assertEquals(true, frame.inUse)
            // Equipping the frame also sets the account's headFrameId to the frame's configId, 12.
            assertEquals(12, account.headFrameId)
        }
    }
}

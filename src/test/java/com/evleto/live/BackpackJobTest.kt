/*
 * Checks that the backpack, opened from "Me", shows one seeded item in each of its four tabs. The
 * server is given a mount, a pretty id, a frame and a gift-type prop for one account. The test
 * then logs in and taps through the tabs, waiting each time for that tab's item name. The process
 * is ended after each test so the next one starts without this session.
 */
package com.evleto.live

import android.view.View
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.BackpackActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Backpack

/** From "Me" the backpack opens, and its four tabs (mounts, shop, frames, props) list what the server holds. */
@RunWith(RobolectricTestRunner::class)
class BackpackJobTest {

    /**
     * Tears down the running activities, the connection and the in-memory session after each test,
     * so later tests start logged out.
     */
    @After
    fun endProcess() = AppRun.endProcess()

    @Test
    fun backpackTabsListTheBag() {
        AppRun.startServer().use { server ->
            val account = server.accounts().create("13800000561", "secret561").apply { nickname = "Bea" }
            with(server.backpack()) {
                // Each item goes to its own category with a distinct name, so finding the name
                // proves the matching tab listed it.
                give(account, Backpack.MOUNTS, 7, "Sports car", 1).apply { configId = 7; duration = 30 }
                give(account, Backpack.PRETTY_IDS, 3, "Lucky number", 1).apply { shortIdx = 8888; duration = 15 }
                give(account, Backpack.FRAMES, 12, "Golden frame", 1).apply { configId = 12; duration = 7 }
                // The prop has a quantity of 3, and the "×3" text checked at the end comes from
                // it.
                give(account, Backpack.PROPS, 31, "Lucky clover", 3).apply { goodsType = Backpack.GIFT_GOODS }
            }
            val main = LoginForms.loginWithPassword(account.idx.toString(), "secret561")
            main.view<View>(R.id.tab_mine).performClick()
            waitFor("the backpack row") { find(main.window.decorView, text("Backpack")) }.performClick()
            val backpack = follow(BackpackActivity::class.java)
            val root = backpack.window.decorView

            // The mount tab is checked without a tap, since it is the tab shown on entry.
            waitFor("the mount") { find(root, text("Sports car")) }
            find(root, text("Shop"))!!.performClick()
            waitFor("the pretty id") { find(root, text("Lucky number")) }
            find(root, text("Frames"))!!.performClick()
            waitFor("the frame") { find(root, text("Golden frame")) }
            find(root, text("Props"))!!.performClick()
            waitFor("the prop") { find(root, text("Lucky clover")) }
            waitFor("its count") { find(root, text("×3")) }
        }
    }
}

package com.evleto.live

import android.view.View
import app.res.ResourceIds
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.view.UserLevelLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A viewer's gift earns experience; the server pushes the new grade (2025) and the gift panel's level bar shows
 * the level reached and the experience the next one needs.
 */
@RunWith(RobolectricTestRunner::class)
class LevelUpJobTest {

    @Test
    fun levelUpAfterGift() {
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000581", "Anchor Gia")
            server.rooms().open(gia)
            synchronized(server.lock()) {
                server.gifts().putTab(1, "Popular")
                server.gifts().putGift(11, "Rose", 100, 1)
            }
            val viewer = server.accounts().create("13800000582", "secret582")
                .apply { nickname = "Vera"; coins = 500; grade = 1; gradeExp = 150 }
            val screen = enter(server, "13800000582", "secret582", "Anchor Gia")
            val root = screen.window.decorView

            root.findViewById<View>(ResourceIds.btnGift)!!.performClick()
            waitFor("the gift panel") { find(root, text("Rose")) }
            find(root, text("Send"))!!.performClick()
            // Grade 1 needs 200: 150 + 100 reach grade 2 with 50 points, and grade 2 needs 300.
            waitFor("the level-up in the panel") { find(root, text("250 more exp to level 3")) }
            find(root) { it is UserLevelLayout && it.text.toString() == "2" }!!
            synchronized(server.lock()) { assertEquals(2, viewer.grade) }
        }
    }
}

package com.evleto.live

import android.view.Gravity
import android.view.WindowManager
import com.evleto.live.HostScreens.tap
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The anchor opens the beauty panel while live and picks a filter; no beauty licence was issued (the server has
 * none to download), so the beauty SDK refuses to start and the effect is not applied.
 */
@RunWith(RobolectricTestRunner::class)
class BeautyJobTest {

    @Test
    fun beautyPanel() {
        AppRun.startServer().use { server ->
            val anchor = HostScreens.host(server, "13800000451", "Host Hana")
            val (screen, _) = HostScreens.goLive(server, anchor)

            tap(find(screen.window.decorView, text("More"))!!)
            val tools = waitFor("the room's tools") { dialogs(screen).firstOrNull { find(it, text("Beauty")) != null } }
            assertEquals(Gravity.BOTTOM, (tools.layoutParams as WindowManager.LayoutParams).gravity and Gravity.VERTICAL_GRAVITY_MASK)
            tap(waitFor("the beauty tool") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Beauty")) } })
            val tab = waitFor("the beauty panel") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Filters")) } }
            listOf("Beauty", "Shape", "Makeup").forEach { assertTrue(it, find(tab.rootView, text(it)) != null) }
            (tab.parent as android.view.View).performClick()
            tap(RoomScreens.clickable(waitFor("a filter") { find(tab.rootView, text("Natural")) }))

            // The licence was asked for and refused; the beauty SDK did not start, so the filter is not applied.
            assertTrue(server.requestLog().contains("GET /Client/SENSEME.lic"))
            assertFalse(screen.getLiveControls()!!.isReady())
        }
    }
}

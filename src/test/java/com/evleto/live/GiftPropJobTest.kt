/*
 * Runs one end-to-end send of a backpack prop against a local server. The room, a one-gift
 * catalogue and a prop with a count of 3 are seeded first, with the catalogue writes under the
 * server's lock. A ChatPeer then joins as the anchor before the viewer's room screen opens, so the
 * anchor side is already listening when the send happens. The viewer's taps go through the real
 * view tree, and steps whose results arrive asynchronously wait with waitFor. The result is
 * checked three ways: the JSON the anchor receives, the panel's count label, and the backpack
 * entry itself.
 */
package com.evleto.live

import android.view.View
import app.res.ResourceIds
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.clickable
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Backpack

/**
 * A viewer sends the anchor a prop from the backpack through the gift panel's Props tab: the anchor hears of it,
 * the backpack counts it down, and the panel shows what is left.
 */
@RunWith(RobolectricTestRunner::class)
class GiftPropJobTest {

    @Test
    fun sendBackpackProp() {
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000531", "Anchor Gia")
            val room = server.rooms().open(gia)
            synchronized(server.lock()) {
                server.gifts().putTab(1, "Popular")
                server.gifts().putGift(11, "Rose", 10, 1)
            }
            val viewer = server.accounts().create("13800000532", "secret532").apply { nickname = "Vera" }
            // The returned entry is kept and read at the end. It starts at a count of 3, so one
            // send should leave 2.
            val clover = server.backpack().give(viewer, Backpack.PROPS, 31, "Lucky clover", 3)
                .apply { goodsType = Backpack.GIFT_GOODS; duration = 7 }
            ChatPeer(server, gia, "anchor").use { anchorSide ->
                anchorSide.joinRoom(room.roomId)
                val screen = enter(server, "13800000532", "secret532", "Anchor Gia")
                val root = screen.window.decorView

                root.findViewById<View>(ResourceIds.btnGift)!!.performClick()
                // The predicate matches the TabView that contains a "Props" label, not the label
                // itself, so the click lands on the tab and selects it.
                waitFor("the Props tab") { find(root) { it is TabLayout.TabView && find(it, text("Props")) != null } }.performClick()
                clickable(waitFor("the prop") { find(root, text("Lucky clover")) }).performClick()
                // There is no wait here. Right after the prop is selected, the panel must already
                // show the starting count ×3, or the `!!` throws.
                find(root, text("×3"))!!
                find(root, text("Send"))!!.performClick()

                // firstOrNull stays null until the anchor's peer holds a text under 2137, so the
                // wait continues until then. The first such text is parsed as a JSON object.
                val seen = JsonParser.parseString(waitFor("the anchor to see the prop") { anchorSide.texts(2137).firstOrNull() })
                    .asJsonObject
                assertEquals("Vera", seen.getAsJsonObject("fromUser")["name"].asString)
                assertEquals("Lucky clover", seen.getAsJsonObject("gift")["name"].asString)
                waitFor("the count left in the panel") { find(root, text("×2")) }
                // The count is read under the server's lock, the same lock used for the seeding: 3
                // − 1 = 2.
                synchronized(server.lock()) { assertEquals(2, clover.count) }
            }
        }
    }
}

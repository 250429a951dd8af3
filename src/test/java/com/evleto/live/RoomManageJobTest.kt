package com.evleto.live

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.MvRoomSettingActivity
import com.evleto.live.component.activity.RoomActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * An anchor on air manages a viewer from the viewer's card: makes the viewer an admin (taken back in the room
 * settings' admin list), mutes the viewer, puts the viewer on the room's blacklist and kicks the viewer out, who leaves
 * the room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomManageJobTest {

    @Test
    fun adminMuteBlacklistKick() {
        AppRun.startServer().use { server ->
            val amy = HostScreens.host(server, "13800000511", "Anchor Amy")
            val vic = server.accounts().create("13800000512", "secret512").apply { nickname = "Viewer Vic" }
            val (screen, room) = HostScreens.goLive(server, amy)
            ChatPeer(server, vic, "secret512").use { peer ->
                peer.joinRoom(room.roomId)

                // Admin: given from the member's actions, then taken back.
                tap(action(screen, "Set as admin"))
                peer.waitFrame("the admin role", 2127) { it.long == vic.idx }
                waitFor("the admin on the server") { synchronized(server.lock()) { server.rooms().isAdmin(room.roomId, vic.idx).takeIf { it } } }
                RoomScreens.closeDialogs(screen)
                tap(find(screen.window.decorView, text("More"))!!)
                tap(RoomScreens.clickable(waitFor("the room settings tool") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Room settings")) } }))
                val settings = AppRun.follow(MvRoomSettingActivity::class.java)
                tap(waitFor("the room's members") { find(settings.window.decorView, text("Room members")) })
                val row = waitFor("the admin listed") { find(settings.window.decorView, text("Viewer Vic")) }
                tap(find(row.parent.parent as View, text("Remove"))!!)
                peer.waitFrame("the admin role taken back", 2077) { it.long == amy.idx && it.long == vic.idx }
                waitFor("the admin off the list") { (find(settings.window.decorView, text("Viewer Vic")) == null).takeIf { it } }
                assertFalse(server.rooms().isAdmin(room.roomId, vic.idx))
                settings.finish()

                // Mute for five minutes.
                tap(action(screen, "Mute"))
                duration(1)
                peer.waitFrame("the mute", 2071) { it.long == amy.idx && it.long == vic.idx && it.int == 5 }
                assertTrue(synchronized(server.lock()) { room.isMuted(vic) })

                // Blacklist.
                tap(action(screen, "Add to blacklist"))
                waitFor("the viewer on the blacklist") {
                    synchronized(server.lock()) { server.rooms().blacklisted(room.roomId).containsKey(vic.idx).takeIf { it } }
                }

                // Kick out for five minutes: the viewer leaves the room.
                tap(action(screen, "Kick out"))
                duration(1)
                peer.waitFrame("the kick", 2020) { it.long == amy.idx && it.long == vic.idx && it.int == 5 }
                waitFor("the viewer out of the room") { synchronized(server.lock()) { room.members().takeIf { vic !in it } } }
            }
        }
    }

    /** The member action [name] of Viewer Vic's card (Audience, the viewer, Manage). */
    private fun action(screen: RoomActivity, name: String): View {
        RoomScreens.closeDialogs(screen)
        tap(find(screen.window.decorView, text("Audience"))!!)
        tap(RoomScreens.clickable(waitFor("the viewer in the audience") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Viewer Vic")) } }))
        tap(waitFor("the card's Manage") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Manage")) } })
        return waitFor("the action $name") { dialogs(screen).firstNotNullOfOrNull { find(it, text(name)) } }
    }

    /** Picks the [which]th duration (0 off, 1 five minutes, 2 thirty minutes). */
    private fun duration(which: Int) {
        val durations = waitFor("the durations") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        durations.listView.performItemClick(null, which, which.toLong())
    }
}

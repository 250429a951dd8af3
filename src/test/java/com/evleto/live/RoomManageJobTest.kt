package com.evleto.live

import com.evleto.live.AppRun.waitFor
import com.evleto.live.model.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.LiveRooms

/**
 * J51: the anchor manages a viewer in the room: makes the viewer an admin (the viewer's app takes the admin role),
 * takes the role back from the room's admin list, mutes the viewer, puts the viewer on the room's blacklist and kicks
 * the viewer out, whose app leaves the room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomManageJobTest {

    @Test
    fun adminMuteBlacklistKick() {
        AppRun.startServer().use { server ->
            val amy = RoomScreens.anchor(server, "13800000511", "Anchor Amy")
            val vic = server.accounts().create("13800000512", "secret512").apply { nickname = "Viewer Vic" }
            val room = server.rooms().open(amy)
            ChatPeer(server, amy, "anchor").use { anchor ->
                anchor.enterRoom(room.roomId)
                anchor.waitFrame("the anchor in the room", 2001) { it.int == 1 }
                val screen = RoomScreens.enter(server, "13800000512", "secret512", "Anchor Amy")
                waitFor("the viewer in the room") { synchronized(server.lock()) { room.members().takeIf { vic in it } } }

                // Admin: given on the socket, taken back from the room's admin list.
                anchor.sendRoom(2127, anchor.buffer(8).putLong(vic.idx))
                waitFor("the viewer an admin in the app") { UserSession.get().led.takeIf { it == 90 } }
                assertTrue(server.rooms().isAdmin(room.roomId, vic.idx))
                val admins = Screens.callAs(server, amy, "Living/GetRoomAdministrator", "roomid" to room.roomId, "type" to 1)
                assertTrue(admins, admins.contains("\"nickname\":\"Viewer Vic\""))
                Screens.callAs(server, amy, "Living/DelRoomAdministrator", "roomid" to room.roomId, "useridx" to vic.idx, "fromidx" to amy.idx)
                waitFor("the admin role gone in the app") { UserSession.get().led.takeIf { it == 0 } }
                assertEquals("You are no longer a room admin", ShadowToast.getTextOfLatestToast())

                // Mute for five minutes: the viewer is told.
                anchor.sendRoom(2071, anchor.buffer(20).putLong(amy.idx).putLong(vic.idx).putInt(5))
                waitFor("the mute notice") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "You are muted in this room for 5 minutes" } }
                assertTrue(synchronized(server.lock()) { room.isMuted(vic) })

                // Blacklist, then kick for five minutes: the viewer's app leaves the room.
                anchor.sendRoom(2126, anchor.buffer(8).putLong(vic.idx))
                anchor.waitFrame("the blacklist answer", 2126) { it.long == vic.idx }
                assertTrue(server.rooms().blacklisted(LiveRooms.roomIdOf(amy)).containsKey(vic.idx))
                anchor.sendRoom(2020, anchor.buffer(20).putLong(amy.idx).putLong(vic.idx).putInt(5))
                waitFor("the kick notice") { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("You were removed from the room by") } }
                waitFor("the room left") { screen.isFinishing.takeIf { it } }
                waitFor("the viewer out of the room") { synchronized(server.lock()) { room.members().takeIf { vic !in it } } }
            }
        }
    }
}

package com.evleto.live

import android.Manifest
import android.webkit.WebView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.HostScreens.tap
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.Screens.loaded
import com.evleto.live.component.activity.RoomActivity
import app.live.ui2.MultiVideoFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.net.URLEncoder

/**
 * In a multi-person vote room a viewer opens the vote page from the room's vote entry and votes for the singer on
 * a seat; the owner draws the prize among the voters and the viewer sees the lottery with itself as the winner.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryVoteJobTest {

    @Test
    fun voteAndLottery() {
        AppRun.startServer().use { server ->
            val owner = RoomScreens.anchor(server, "13800000541", "Owner Liv")
            val multi = server.hosting().createMultiRoom(owner, "Song Contest").apply { roomType = 1 }
            val singer = server.accounts().create("13800000542", "secret542").apply { nickname = "Singer Sue" }
            server.accounts().create("13800000543", "secret543").apply { nickname = "Voter Vic" }
            ChatPeer(server, owner, "anchor").use { host ->
                ChatPeer(server, singer, "secret542").use { sue ->
                    host.enterRoom(multi.roomId)
                    host.waitFrame("the owner in the room", 2001) { it.int == 1 }
                    sue.enterRoom(multi.roomId)
                    sue.waitFrame("the singer in the room", 2001) { it.int == 1 }
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    val main = LoginForms.loginWithPassword("13800000543", "secret543")
                    RoomScreens.clickable(waitFor("the room card") { find(main.window.decorView, text("Owner Liv")) }).performClick()
                    val screen = AppRun.follow(RoomActivity::class.java)
                    waitFor("the room's mic seats", 60_000) {
                        screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                            .filterIsInstance<MultiVideoFragment>().firstOrNull()?.view
                    }
                    // The singer asks for the first seat and the owner grants it.
                    sue.sendRoom(12006, sue.buffer(64).putLong(singer.idx).putLong(singer.idx).putInt(0).putInt(0).position(64))
                    host.waitFrame("the seat request", 12005)
                    host.sendRoom(12006, host.buffer(64).putLong(owner.idx).putLong(singer.idx).putInt(0).putInt(0).position(64))
                    waitFor("the singer on the first seat", 60_000) { find(screen.window.decorView, text("Singer Sue")) }

                    // The sign dialog's close button and the vote entry show their words.
                    val sign = waitFor("the sign dialog") { dialogs(screen).firstOrNull { find(it) { v -> v.id == R.id.btnClose } != null } }
                    Screens.wordsOn(sign, R.id.btnClose to "Close")
                    Screens.wordsOn(screen.window.decorView, R.id.vote_entry to "Vote")

                    // The vote entry opens the vote page with the viewer's token; the viewer votes for the singer.
                    tap(waitFor("the vote entry") { screen.findViewById<android.view.View>(R.id.vote_entry)?.takeIf { it.isShown } })
                    val page = waitFor("the vote page") {
                        dialogs(screen).firstNotNullOfOrNull { d -> find(d) { it is WebView } as WebView? }?.loaded()
                    }
                    assertTrue(page, page.startsWith("https://vote.example/performVote?token="))
                    val local = page.replace("https://vote.example/", server.baseUrl())
                    val voted = URL("$local&useridx=${singer.idx}").readText()
                    assertTrue(voted, voted.contains("Singer Sue: 1 votes"))

                    // The owner draws the prize among the voters; the room gets the result.
                    val ownerToken = server.accounts().openSession(owner)
                    URL(server.baseUrl() + "performVote?token=$ownerToken&draw=1&title=" + URLEncoder.encode("Rose bouquet", "UTF-8")).readText()
                    val lottery = waitFor("the lottery") {
                        dialogs(screen).firstOrNull { d -> find(d, text("Prize: Rose bouquet")) != null }
                    }
                    find(lottery, text("1 joined"))!!
                    waitFor("the winner", 30_000) { find(lottery, text("Voter Vic won Rose bouquet")) }
                }
            }
        }
    }
}

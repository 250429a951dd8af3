package com.evleto.live

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.nextStarted
import com.evleto.live.Screens.shown
import com.evleto.live.component.activity.FamilyCenterActivity
import com.evleto.live.component.activity.SearchActivity
import com.evleto.live.component.activity.UserCenterActivity
import com.evleto.live.model.AnchorProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The home tab's search finds users, families and rooms by name; each result opens the user center, the family
 * center or the room. An empty search is refused and saves nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    @Test
    fun searchOpensUsersFamiliesAndRooms(): Unit = AppRun.startServer().use { server ->
        val star = server.accounts().create("13800000061", "secret61").apply { nickname = "Luna Star" }
        val anchor = server.accounts().create("13800000062", "secret62").apply { nickname = "Luna Live" }
        val room = server.rooms().open(anchor)
        val head = server.accounts().create("13800000063", "secret63").apply { nickname = "Club Head" }
        val family = server.rooms().putFamily(head, "Luna Club")
        val viewer = server.accounts().create("13800000064", "secret64")
        server.rooms().joinFamily(family, viewer)
        val main = LoginForms.loginWithPassword(viewer.idx.toString(), "secret64")

        main.view<View>(R.id.homeAction1).performClick()
        val search = follow(SearchActivity::class.java)
        val page = search.window.decorView
        // Rooms on air are recommended before anything is typed.
        shown(search.view(R.id.recommendRecyclerView), "Luna Live")

        // An empty search is refused: the page says nothing was found and keeps no history.
        search.view<View>(R.id.search).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Enter a nickname or an ID to search for" } }
        shown(page, "Nothing found")
        assertFalse(search.findViewById<View>(R.id.resultList).isShown)
        assertEquals(0, search.findViewById<android.view.ViewGroup>(R.id.history_flow).childCount)

        // A name finds the family first, then the users, then the rooms on air.
        search.view<EditText>(R.id.etInput).setText("luna")
        search.view<View>(R.id.search).performClick()
        val results = search.view<RecyclerView>(R.id.resultList)
        val rows = waitFor("the results") { rows(results).takeIf { it.size == 4 } }
        assertEquals(listOf("Luna Club", "Luna Star", "Luna Live", "Luna Live"), rows.map { it.first })

        rows[1].second.performClick()
        val user = nextStarted()
        assertEquals(UserCenterActivity::class.java.name, user.component!!.className)
        assertEquals(star.idx, user.getLongExtra("userId", 0))
        rows[0].second.performClick()
        val club = nextStarted()
        assertEquals(FamilyCenterActivity::class.java.name, club.component!!.className)
        assertEquals(head.idx, club.getLongExtra("familyId", 0))
        rows[3].second.performClick()
        val enter = nextStarted()
        assertEquals("com.evleto.live.component.activity.RoomActivity", enter.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(room.roomId, enter.getParcelableExtra<AnchorProfile>("enter_room")!!.roomId)

        // Emptying the box goes back to the history and the recommendations; the word searched is in the history the
        // next time the page opens.
        search.view<EditText>(R.id.etInput).setText("")
        waitFor("the recommendations again") { search.findViewById<View>(R.id.recommendLayout).takeIf { it.isShown } }
        assertNull(Screens.find(page, Screens.text("Nothing found")))
        search.finish()
        main.view<View>(R.id.homeAction1).performClick()
        shown(follow(SearchActivity::class.java).view(R.id.history_flow), "luna")
    }

    /** The result rows in order: each row's name and the row. */
    private fun rows(list: RecyclerView): List<Pair<String, View>> =
        (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            .map { it.findViewById<TextView>(R.id.item_text).text.toString() to it }
}

/*
 * Creates an owner with two admins on the server, logs the owner in and starts the room settings
 * activity straight from an intent. The test opens the admin list and taps the remove action on
 * Lan's row. It then checks the toast, the list on screen and the server's admin record, in that
 * order. The names helper reads rows in adapter order so the checks do not depend on view order.
 */
package com.evleto.live

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AccountScreens.tap
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.shown
import com.evleto.live.component.activity.MvRoomSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The owner of a family room removes one of its admins in the room's settings (started by the intent the
 * room's tool panel builds: the room id and name).
 */
@RunWith(RobolectricTestRunner::class)
class RoomAdminJobTest {

    @Test
    fun anAdminIsRemoved(): Unit = AppRun.startServer().use { server ->
        val accounts = server.accounts()
        val owner = accounts.create("13800000261", "secret261").apply { nickname = "Hua" }
        val lan = accounts.create("13800000262", "secret262").apply { nickname = "Lan" }
        val mei = accounts.create("13800000263", "secret263").apply { nickname = "Mei" }
        server.rooms().addAdmin(owner, lan)
        server.rooms().addAdmin(owner, mei)
        LoginForms.loginWithPassword(owner.idx.toString(), "secret261")

        // The room id is the owner's idx, the id under which the admin is checked at the end.
        val intent = Intent(RuntimeEnvironment.getApplication(), MvRoomSettingActivity::class.java)
            .putExtra("roomId", owner.idx).putExtra("roomName", "Night Talk")
        val settings = AppRun.start(Robolectric.buildActivity(MvRoomSettingActivity::class.java, intent))
        shown(settings.window.decorView, "Night Talk")
        tap(settings.view(R.id.room_manage_item))
        val list = waitFor("the admins") {
            Screens.find(settings.window.decorView) { it is RecyclerView && it.childCount == 2 } as RecyclerView?
        }
        assertEquals(listOf("Lan", "Mei"), names(list))
        // Picks the row by its own name rather than by its position.
        val lanRow = (0 until list.childCount).map { list.getChildAt(it) }.first { names(it) == listOf("Lan") }
        tap(lanRow.findViewById<View>(R.id.user_action)!!)
        WalletScreens.toast("Admin removed")
        waitFor("Lan gone") { names(list).takeIf { it == listOf("Mei") } }
        assertFalse(synchronized(server.lock()) { server.rooms().isAdmin(owner.idx, lan.idx) })
    }

    /**
     * For a RecyclerView, gathers each child's name in adapter-position order; for any other view,
     * gives the text of its nameText view, or nothing when it has none.
     */
    private fun names(v: View): List<String> =
        if (v is RecyclerView) (0 until v.childCount).map { v.getChildAt(it) }.sortedBy { v.getChildAdapterPosition(it) }.flatMap { names(it) }
        else listOfNotNull(v.findViewById<TextView>(R.id.nameText)?.text?.toString())
}

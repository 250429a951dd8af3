package com.evleto.live

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.EditInputBinding
import app.live.ui.MessageDialogFragment
import app.live.ui2.MainTabsFragment
import com.evleto.live.AccountScreens.tap
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.AuthRealNameActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LiveRooms

/**
 * Going live is held until the real-name check passes; then the preview starts the broadcast, the room is on
 * the hot list with its title and a viewer enters it.
 */
@RunWith(RobolectricTestRunner::class)
class GoLiveJobTest {

    @Test
    fun goLive() {
        AppRun.startServer().use { server ->
            val anchor = server.accounts().create("13800000431", "host").apply { nickname = "Host Ada" }
            val main = LoginForms.loginWithPassword("13800000431", "host")

            // The real-name gate: the go-live button asks for the check first and leads to it.
            main.findViewById<View>(R.id.btn_live)!!.performClick()
            val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
            val prompt = waitFor("the real-name prompt") {
                tabs.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()?.view?.takeIf { it.isShown }
            }
            tap(prompt.findViewById<View>(R.id.positiveButton)!!)
            val auth = follow(AuthRealNameActivity::class.java)
            val form = DataBindingUtil.findBinding<EditInputBinding>(auth.view<View>(R.id.confirmButton))!!
            form.etName.setText("Ada Wang")
            form.etCardNo.setText("110101199003071233")
            tap(form.confirmButton)
            waitFor("the check to pass", 30_000) { auth.isFinishing.takeIf { it } }

            // Now the button opens the preview; the live starts with a title.
            val screen = HostScreens.openPreview(main)
            val room = HostScreens.start(server, screen, anchor, "Evening songs")
            synchronized(server.lock()) { assertTrue(room in server.rooms().listed(LiveRooms.HOT_TAB)) }
            waitFor("the title on the server") { server.hosting().anchor(anchor).title.takeIf { it == "Evening songs" } }
            waitFor("the room named on the anchor's screen") { find(screen.window.decorView, text("Evening songs")) }

            // A viewer enters the room on air; the anchor's audience count shows it.
            val viewer = server.accounts().create("13800000432", "secret432")
            ChatPeer(server, viewer, "secret432").use { peer ->
                peer.enterRoom(room.roomId)
                peer.waitFrame("the entered answer", 2001) { it.int == 1 }
                waitFor("the audience count") { find(screen.window.decorView) { it.id == R.id.audienceCount && (it as android.widget.TextView).text == "1" } }
            }
        }
    }
}

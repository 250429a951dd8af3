package com.evleto.live

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.live.ui.SearchFragment
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.RoomActivity
import server.Account
import server.LiveRooms
import server.LocalServer
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The PK screens of an anchor on air, and a second anchor on air as a plain socket client. */
object PkScreens {

    /** [anchor] (password "host") goes live from a socket client: out 2000 of its own room opens it. */
    fun peerOnAir(server: LocalServer, anchor: Account): ChatPeer =
        ChatPeer(server, anchor, "host").also { it.joinRoom(LiveRooms.roomIdOf(anchor)) }

    /** out 2300 as PkMatchFragment sends it (sendPrivateCard): [from] asks for a PK with [to] (0: a random one). */
    fun askPk(peer: ChatPeer, to: Long) {
        val b = ByteBuffer.allocate(560).order(ByteOrder.LITTLE_ENDIAN).putLong(peer.account.idx).putLong(to)
        peer.sendRoom(2300, b.position(560) as ByteBuffer)
    }

    /** The fragment of class [cls] anywhere under the activity, or null. */
    fun <F : Fragment> fragment(screen: RoomActivity, cls: Class<F>): F? {
        fun find(fm: FragmentManager): F? {
            for (f in fm.fragments) {
                if (cls.isInstance(f) && f.isAdded) return cls.cast(f)
                find(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        return find(screen.supportFragmentManager)
    }

    /** The shown window of the dialog fragment [cls]. */
    fun <F : DialogFragment> dialog(screen: RoomActivity, cls: Class<F>): View = waitFor("the ${cls.simpleName}") {
        fragment(screen, cls)?.dialog?.window?.decorView?.takeIf { it.isShown }
    }

    /** The anchor's PK button: the search / create PK page. */
    fun openPkPage(screen: RoomActivity): View {
        HostScreens.tap(waitFor("the PK button") { screen.findViewById<View>(R.id.btnPayment)?.takeIf { it.isShown } })
        return dialog(screen, SearchFragment::class.java)
    }

    /** A random PK from the anchor's PK page while [peer] waits for one; gives the battle panel once it shows. */
    fun randomBattle(screen: RoomActivity, peer: ChatPeer): View {
        askPk(peer, 0)
        val page = openPkPage(screen)
        HostScreens.tap(page.findViewById<View>(R.id.randomPk)!!)
        return waitFor("the battle panel") { fragment(screen, app.live.ui2.PkFragment::class.java)?.view?.takeIf { it.isShown } }
    }
}

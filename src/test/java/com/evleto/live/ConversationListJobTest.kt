/*
 * Logs Ann in, has Bo and Cy send her texts over their chat peers and waits until the server marks
 * each one delivered. It then starts the message list directly and checks the order of the
 * conversations, each one's last text and its unread count. Pin and Delete are picked from a row's
 * long-press menu, and a second start of the list checks that both changes are kept. The rows and
 * row helpers read only the rows the RecyclerView has laid out, matched by the name in
 * R.id.thirdText.
 */
package com.evleto.live

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.waitFor
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The message list shows each conversation with its unread count; one can be pinned to the top, one deleted. */
@RunWith(RobolectricTestRunner::class)
class ConversationListJobTest {

    @Test
    fun unreadCountsPinAndDelete() {
        AppRun.startServer().use { server ->
            val bo = server.accounts().create("13800000072", "secret72").apply { nickname = "List Bo" }
            val cy = server.accounts().create("13800000073", "secret73").apply { nickname = "List Cy" }
            val ann = server.accounts().create("13800000071", "secret71").apply { nickname = "List Ann" }
            ChatPeer(server, bo, "secret72").use { fromBo ->
                ChatPeer(server, cy, "secret73").use { fromCy ->
                    LoginForms.loginWithPassword(ann.idx.toString(), "secret71")
                    fromBo.sendText(ann.idx, "Bo one")
                    fromBo.sendText(ann.idx, "Bo two")
                    // The count must reach exactly 2, because Bo's unread badge is later expected
                    // to read "2".
                    waitFor("Bo's texts acknowledged") { server.im().messages().count { it.from == bo.idx && it.delivered }.takeIf { it == 2 } }
                    // Cy's text goes out at least 5 ms after Bo's, so the two conversations' times
                    // differ and Cy's is the newer one, listed first.
                    Thread.sleep(5)
                    fromCy.sendText(ann.idx, "Cy here")
                    waitFor("Cy's text acknowledged") { server.im().messages().firstOrNull { it.from == cy.idx && it.delivered } }

                    // The message list (MessageActivity, which no screen of the app opens: started as the system would).
                    val app = org.robolectric.RuntimeEnvironment.getApplication()
                    val list = AppRun.start(Robolectric.buildActivity(MessageActivity::class.java,
                        Intent(app, MessageActivity::class.java)))
                    val recycler = waitFor("the conversation list") { find(list.window.decorView) { it is RecyclerView } as RecyclerView? }
                    // Newest conversation first: Cy's single text came after both of Bo's, so the
                    // expected order is Cy, then Bo.
                    waitFor("both conversations") { rows(recycler).takeIf { it == listOf("List Cy", "List Bo") } }
                    // R.id.firstText shows a conversation's latest text, here the second of Bo's
                    // two.
                    assertEquals("Bo two", row(recycler, "List Bo").findViewById<TextView>(R.id.firstText).text.toString())
                    // R.id.fourthText holds the unread count: Bo sent 2 texts and Cy sent 1.
                    assertEquals("2", row(recycler, "List Bo").findViewById<TextView>(R.id.fourthText).text.toString())
                    assertEquals("1", row(recycler, "List Cy").findViewById<TextView>(R.id.fourthText).text.toString())

                    // Pinned: Bo's conversation moves to the top and is shaded.
                    menu(row(recycler, "List Bo"), "Pin")
                    waitFor("Bo's conversation on top") { rows(recycler).takeIf { it == listOf("List Bo", "List Cy") } }
                    // A pinned row's background is a ColorDrawable of 0xFFEEEEEE; unpinned rows
                    // are not checked for a colour.
                    assertEquals(0xFFEEEEEE.toInt(), (row(recycler, "List Bo").background as ColorDrawable).color)

                    // Deleted: Cy's conversation leaves the list.
                    menu(row(recycler, "List Cy"), "Delete")
                    waitFor("Cy's conversation gone") { rows(recycler).takeIf { it == listOf("List Bo") } }
                    // Searching the whole window, not just the list, shows that Cy's last text is
                    // no longer on screen anywhere.
                    assertNull(find(list.window.decorView, text("Cy here")))

                    // Kept in the user's database: the list opened again shows the same.
                    list.finish()
                    val again = AppRun.start(Robolectric.buildActivity(MessageActivity::class.java,
                        Intent(app, MessageActivity::class.java)))
                    val recycler2 = waitFor("the list again") { find(again.window.decorView) { it is RecyclerView } as RecyclerView? }
                    // A new activity starts with empty views, so the expected list here can only
                    // come from stored state.
                    waitFor("only Bo's pinned conversation") { rows(recycler2).takeIf { it == listOf("List Bo") } }
                    assertEquals(0xFFEEEEEE.toInt(), (row(recycler2, "List Bo").background as ColorDrawable).color)
                }
            }
        }
    }

    /** The names on the list's rows, top first. */
    private fun rows(recycler: RecyclerView): List<String> = (0 until recycler.childCount)
        .map { recycler.getChildAt(it).findViewById<TextView>(R.id.thirdText).text.toString() }

    /**
     * Throws NoSuchElementException when no laid-out row carries [name], so it must be called only
     * after a wait has seen that row.
     */
    private fun row(recycler: RecyclerView, name: String): ViewGroup =
        (0 until recycler.childCount).map { recycler.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.thirdText).text.toString() == name }

    /** A long press on [row] opens its context menu; picks [item] there. */
    private fun menu(row: View, item: String) {
        row.performLongClick()
        // getLatestDialog may still return an earlier or closed dialog, so the wait also requires
        // isShowing.
        val dialog = waitFor("the context menu") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val entry = waitFor("the menu entry $item") { find(dialog.window!!.decorView, text(item)) }
        // performItemClick needs the item's own view and its position, so the search climbs from
        // the matched text to the ancestor whose parent is the AbsListView.
        val itemView = generateSequence(entry) { it.parent as? View }.first { it.parent is android.widget.AbsListView }
        val list = itemView.parent as android.widget.AbsListView
        list.performItemClick(itemView, list.getPositionForView(itemView), 0)
    }
}

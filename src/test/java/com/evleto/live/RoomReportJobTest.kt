/*
 * Walks through reporting a live room from a viewer's screen. The report button opens
 * ReportActivity, whose submit button stays disabled until a reason is chosen. Its toolbar menu
 * opens a rules text, and going back returns to a reason list of five entries. Picking one enables
 * submit, which must show a toast and file one report on the server, with the viewer as reporter
 * and the anchor as the reported account.
 */
package com.evleto.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Reporting the room: a reason must be picked; the report reaches the server, and the rules page opens. */
@RunWith(RobolectricTestRunner::class)
class RoomReportJobTest {

    @Test
    fun reportTheRoom() {
        AppRun.startServer().use { server ->
            val owner = anchor(server, "13800000171", "Anchor Hal")
            server.rooms().open(owner)
            val max = server.accounts().create("13800000172", "secret172").apply { nickname = "Viewer Max" }
            val screen = enter(server, "13800000172", "secret172", "Anchor Hal")

            find(screen.window.decorView) { it.id == R.id.btnReport }!!.performClick()
            // follow hands back the ReportActivity the tap started, and its decor view is the root
            // for the searches that follow.
            val report = follow(ReportActivity::class.java)
            val root = report.window.decorView
            val submit = waitFor("the submit button") { find(root) { it.id == R.id.submitButton } }
            // Nothing is sent before a reason is picked.
            assertFalse(submit.isEnabled)

            // The rules page, from the menu.
            val toolbar = waitFor("the report page's menu") { find(root) { it is androidx.appcompat.widget.Toolbar && it.menu.findItem(R.id.reportMenuItem) != null } as androidx.appcompat.widget.Toolbar? }
            // The menu item is run through the toolbar's menu directly, not by a touch on the
            // item.
            toolbar.menu.performIdentifierAction(R.id.reportMenuItem, 0)
            waitFor("the report rules") { find(root) { it is TextView && it.text.startsWith("Pick the reason") } }
            report.onBackPressedDispatcher.onBackPressed()

            // The list only counts as ready once it holds five rows, so the reason tap below lands
            // on a filled list.
            val reasons = waitFor("the reasons") { find(root) { it is RecyclerView && it.id == R.id.reasonList }?.let { it as RecyclerView }?.takeIf { it.childCount == 5 } }
            RoomScreens.clickable(find(reasons, text("Fraud"))!!).performClick()
            val enabled = waitFor("the submit button enabled") { find(root) { it.id == R.id.submitButton }?.takeIf { it.isEnabled } }
            enabled.performClick()
            assertEquals("Report submitted", ShadowToast.getTextOfLatestToast())
            val filed = waitFor("the report on the server") { server.rooms().reports().singleOrNull() }
            assertEquals(max.idx, filed.reporter)
            assertEquals(owner.idx, filed.reported)
        }
    }
}

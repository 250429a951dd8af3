/*
 * Sets the official WeChat id on the server. It registers a WeChat launcher activity with
 * Robolectric's package manager, logs in, and taps the Me tab's customer-service entry. It then
 * walks two dialogs: one showing and copying the id, then one offering to open WeChat. `dialog()`
 * polls the fragment tree for a showing DialogFragment whose window holds a TextView with exactly
 * the message, and `texts()` collects the texts for it depth-first.
 */
package com.evleto.live

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.res.ViewIds
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Me tab's customer-service entry shows the official WeChat id the server names, copies it to the clipboard
 * and, on request, launches WeChat (a host: the test sees the launch intent).
 */
@RunWith(RobolectricTestRunner::class)
class OfficialServiceJobTest {

    @Test
    fun wechatIdCopiedAndWechatLaunched() = AppRun.startServer().use { server ->
        server.content().setOfficialWechat("evleto_service")
        val app = RuntimeEnvironment.getApplication()
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        // Without this activity and its MAIN/LAUNCHER filter, the package manager would not
        // resolve WeChat in the test.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(wechat)
            addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val me = server.accounts().create("13800000101", "secret101")
        val main = LoginForms.loginWithPassword(me.idx.toString(), "secret101")
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.group_private_pastbutton).performClick()

        // The clipboard is checked only after the first dialog's positive button is tapped.
        main.dialog("Official WeChat: evleto_service (copied)").findViewById<View>(R.id.positiveButton)!!.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("evleto_service", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The offer to open WeChat: its launcher screen, in a task of its own.
        val open = main.dialog("The WeChat account is copied. Open WeChat to add it?").findViewById<TextView>(R.id.positiveButton)!!
        assertEquals("Open WeChat", open.text.toString())
        open.performClick()
        // `nextStartedActivity` removes the intent it returns, so polling ends at the first launch
        // recorded.
        val launch = waitFor("WeChat's launch") { shadowOf(app).nextStartedActivity }
        assertEquals(wechat, launch.component)
        assertEquals(Intent.ACTION_MAIN, launch.action)
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER))
        // A bitwise AND: non-zero only if FLAG_ACTIVITY_NEW_TASK is among the launch intent's
        // flags.
        assertTrue(launch.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    /** The window of a dialog shown with the [message]. */
    private fun FragmentActivity.dialog(message: String): View = waitFor("a dialog saying \"$message\"") {
        // For each fragment it tries that fragment's own showing dialog and otherwise searches its
        // children. The first match wins; null when none matches, so waitFor keeps polling.
        fun search(fragments: List<Fragment>): View? = fragments.firstNotNullOfOrNull {
            (it as? DialogFragment)?.dialog?.takeIf { d -> d.isShowing }?.window?.decorView
                ?.takeIf { v -> v.texts().contains(message) } ?: search(it.childFragmentManager.fragments)
        }
        search(supportFragmentManager.fragments)
    }

    /**
     * Only TextView texts are collected, and `contains` on the list needs a whole text to equal
     * the message, not a substring.
     */
    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString())
        else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
}

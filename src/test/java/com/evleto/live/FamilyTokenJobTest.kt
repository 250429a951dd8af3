/*
 * Signs a family member in and goes from the Me tab's friend entry to the family center. It opens
 * the invite token dialog, checks the dialog shows the server's token, and checks that its copy
 * button toasts and puts that token on the system clipboard.
 */
package com.evleto.live

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.shown
import com.evleto.live.WalletScreens.dialogView
import com.evleto.live.component.activity.FamilyCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The family center shows the family's invite token, and copies it. */
@RunWith(RobolectricTestRunner::class)
class FamilyTokenJobTest {

    @Test
    fun inviteTokenIsShownAndCopied(): Unit = AppRun.startServer().use { server ->
        val head = server.accounts().create("13800000214", "secret214").apply { nickname = "Hua" }
        val lan = server.accounts().create("13800000215", "secret215").apply { nickname = "Lan" }
        val family = server.rooms().putFamily(head, "Night Owls")
        server.rooms().joinFamily(family, lan)
        // Read from the server before any screen opens, so the dialog text and the clipboard are
        // checked against the same value.
        val token = server.families().token(family)

        val main = WalletScreens.openMe(lan, "secret215")
        main.view<View>(R.id.friend_ll).performClick()
        val center = follow(FamilyCenterActivity::class.java)
        shown(center.window.decorView, "Invite token").performClick()
        val copy = center.dialogView(R.id.copyButton)
        shown(copy.rootView, token)
        copy.performClick()
        WalletScreens.toast("Copied")
        val clipboard = center.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip may land after the click returns, so the first item's text is polled until it
        // is non-null.
        assertEquals(token, waitFor("the copied token") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() })
    }
}

/*
 * Publishes a version on the local server, stores the user-agreement flag, and launches the app to
 * reach the update dialog. updateDialog() finds that dialog through its fragment and data binding.
 * One test closes an optional update and expects login to start; the other presses update on a
 * forced one and expects a confirm dialog while the splash stays open.
 */
package com.evleto.live

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonImageBinding
import app.device.PrefsUtils
import app.live.ui.ConfirmDialog
import app.live.ui.UpdateDialogFragment
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.component.activity.LoginActivity
import com.evleto.live.component.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start checks the server for a newer version and offers it before going on. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckJobTest {

    /**
     * The wait gives null until an UpdateDialogFragment exists, its view is shown and a binding is
     * attached to it.
     */
    private fun SplashActivity.updateDialog(): ButtonImageBinding = waitFor("the update dialog") {
        supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().firstOrNull()
            ?.view?.takeIf { it.isShown }?.let { DataBindingUtil.findBinding<ButtonImageBinding>(it) }
    }

    @Test
    fun newerVersionIsOfferedAndLaterGoesOnToLogin(): Unit = AppRun.startServer().use { server ->
        server.content().publishVersion("1.1.0", "https://files.example/app-1.1.0.apk", "Version 1.1.0: smoother rooms", false)
        // Written before launch so the splash start finds the agreement already set.
        PrefsUtils.putBoolean2("agree_user_agreement", true)
        val dialog = LoginForms.launch().updateDialog()
        // The release note passed to publishVersion is what the dialog shows in firstText.
        assertEquals("Version 1.1.0: smoother rooms", dialog.firstText.text.toString())
        // Closing the optional dialog lets the start go on, and the next activity must be
        // LoginActivity.
        dialog.root.findViewById<View>(R.id.closeButton).performClick()
        follow(LoginActivity::class.java)
    }

    @Test
    fun forcedUpdateCannotBeClosedAndDownloads(): Unit = AppRun.startServer().use { server ->
        server.content().publishVersion("2.0.0", "https://files.example/app-2.0.0.apk", "Version 2.0.0 is required", true)
        PrefsUtils.putBoolean2("agree_user_agreement", true)
        val splash = LoginForms.launch()
        val dialog = splash.updateDialog()
        // With the forced flag (the last publishVersion argument true), the binding's imageView is
        // gone.
        assertEquals(View.GONE, dialog.imageView.visibility)
        dialog.root.findViewById<View>(R.id.updateButton).performClick()
        waitFor("the download notice") {
            // single() fails if there is not exactly one update dialog; the download notice is a
            // ConfirmDialog in that fragment's child manager, waited for until it is showing.
            splash.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()?.dialog?.takeIf { it.isShowing }
        }
        // The splash is not finishing, so a forced update stops the start from going on to login.
        assertFalse(splash.isFinishing)
    }
}

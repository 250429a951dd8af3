/*
 * Checks that the edit-profile page changes the account's signature on the server, and that it
 * refuses a blank one. The test starts a server, creates an account with a signature, and opens
 * the page. It then tries a blank value followed by a real one. After each save it reads the
 * account's signature inside synchronized(server.lock()), so the read is ordered with the server's
 * own updates.
 */
package com.evleto.live

import android.view.View
import android.widget.EditText
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.ProfileScreens.menu
import com.evleto.live.ProfileScreens.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The signature changed from the edit-profile page (a blank one refused there), kept by the server. */
@RunWith(RobolectricTestRunner::class)
class EditSignatureJobTest {

    @Test
    fun signature() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000062", "secret62").apply { signature = "Singing at night" }
        // The first element of the returned pair is not needed here.
        val (_, page) = ProfileScreens.openEditProfile(me, "secret62")
        page.shows(R.id.tv_settings_fifth, "Singing at night")
        // Clicking p9 opens the edit field, which starts filled with the current signature.
        page.view<View>(R.id.p9).performClick()
        val field = page.view<EditText>(R.id.editText)
        assertEquals("Singing at night", field.text.toString())
        // A blank signature is refused on the page: nothing is sent, the page stays.
        field.setText("   ")
        page.menu(R.id.SAVE)
        // takeIf turns any other toast, or none, into null, so waitFor keeps waiting until this
        // exact notice appears.
        waitFor("the empty-signature notice") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Please enter a signature" } }
        // The same EditText is still found, so the page neither closed nor rebuilt after the
        // refused save.
        assertEquals(field, page.view<EditText>(R.id.editText))
        // The server still holds the old value, so the blank save never reached it.
        assertEquals("Singing at night", synchronized(server.lock()) { me.signature })
        field.setText("Sunset walks")
        page.menu(R.id.SAVE)
        // The summary row must show the new value before the server value is checked below.
        page.shows(R.id.tv_settings_fifth, "Sunset walks")
        assertEquals("Sunset walks", synchronized(server.lock()) { me.signature })
    }
}

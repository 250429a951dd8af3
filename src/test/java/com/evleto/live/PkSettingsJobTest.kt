/*
 * Seeds the server with a battle time and a punish setting for Ada, puts her live and opens the PK
 * page once. A local helper opens the settings fragment from that page and returns its data
 * binding once the switches appear. The test uses the helper twice, changing the recommend switch
 * in between and reopening only after the first fragment is gone.
 */
package com.evleto.live

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import app.databinding.SwitchSettingsBinding
import com.evleto.live.AppRun.waitFor
import com.evleto.live.PkScreens.fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The anchor opens PK settings from the PK page: the battle time and the switches show as saved; turning
 * random PK off is saved on the server and shows again when the settings are opened next.
 */
@RunWith(RobolectricTestRunner::class)
class PkSettingsJobTest {

    @Test
    fun settingsSavedAndReadBack() {
        AppRun.startServer().use { server ->
            val ada = HostScreens.host(server, "13800000711", "Ada")
            synchronized(server.lock()) {
                server.pk().setDurations(180, 60)
                // Seeded to zero so the punish switch below starts off.
                server.pk().settings(ada).punish = 0
            }
            val (screen, _) = HostScreens.goLive(server, ada, "Ada's room")
            val page = PkScreens.openPkPage(screen)

            fun openSettings(): SwitchSettingsBinding {
                HostScreens.tap(page.findViewById<View>(R.id.pkSetting)!!)
                val window = waitFor("the PK settings") {
                    fragment(screen, app.live.ui.PkSettingFragment::class.java)?.view?.takeIf { it.isShown }
                }
                val settings = DataBindingUtil.getBinding<SwitchSettingsBinding>(window)!!
                waitFor("the saved switches") { settings.scAcceptRecommend.takeIf { it.isShown } }
                return settings
            }

            var settings = openSettings()
            assertEquals("180s", settings.textOne.text.toString())
            assertTrue(settings.scAcceptRecommend.isChecked)
            assertFalse(settings.scAcceptPunish.isChecked)

            // The tap goes to the view with this id, not to the binding's switch; the wait below
            // reads the switch itself.
            HostScreens.tap(settings.root.findViewById<View>(R.id.pk_notify_option_switch_accept_recommend))
            waitFor("random PK off") { settings.scAcceptRecommend.takeIf { !it.isChecked } }
            synchronized(server.lock()) { assertEquals(0, server.pk().settings(ada).acceptRecommend) }

            HostScreens.tap(settings.root.findViewById<View>(R.id.tv_cancel))
            // fragment() returns the first added instance it finds, so reopening while the old one
            // is still added could hand back its binding and prove nothing about the server.
            waitFor("the settings closed") { (fragment(screen, app.live.ui.PkSettingFragment::class.java) == null).takeIf { it } }
            settings = openSettings()
            assertFalse(settings.scAcceptRecommend.isChecked)
            // A switch the test never touches, still on after the reopen.
            assertTrue(settings.root.findViewById<SwitchCompat>(R.id.scAcceptFollow).isChecked)
        }
    }
}

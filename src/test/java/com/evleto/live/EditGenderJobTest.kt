package com.evleto.live

import android.widget.RadioButton
import android.view.View
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.ProfileScreens.menu
import com.evleto.live.ProfileScreens.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The gender changed once from the edit-profile page (1054, answered with 1008); the server allows no second change. */
@RunWith(RobolectricTestRunner::class)
class EditGenderJobTest {

    @Test
    fun gender() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000063", "secret63").apply { sex = 0 }
        val (_, page) = ProfileScreens.openEditProfile(me, "secret63")
        page.shows(R.id.tv_settings_fourth, "Female")
        page.view<View>(R.id.o9).performClick()
        assertEquals(true, page.view<RadioButton>(R.id.formPrimaryRadio).isChecked)
        page.view<RadioButton>(R.id.formSecondaryRadio).performClick()
        page.menu(R.id.menu_confirm)
        page.shows(R.id.tv_settings_fourth, "Male")
        assertEquals(1, synchronized(server.lock()) { me.sex })
        // The server allowed one change: the gender page no longer opens. (The page ignores taps 600 ms apart.)
        Thread.sleep(700)
        page.view<View>(R.id.o9).performClick()
        waitFor("the no-more-changes notice") {
            ShadowToast.getTextOfLatestToast()?.takeIf { it == "You cannot change your gender any more" }
        }
        page.shows(R.id.tv_settings_fourth, "Male")
    }
}

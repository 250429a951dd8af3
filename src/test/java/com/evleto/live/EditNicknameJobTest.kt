package com.evleto.live

import android.view.View
import android.widget.EditText
import com.evleto.live.LoginForms.view
import com.evleto.live.ProfileScreens.menu
import com.evleto.live.ProfileScreens.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The nickname changed from the edit-profile page, kept by the server and shown by the user center. */
@RunWith(RobolectricTestRunner::class)
class EditNicknameJobTest {

    @Test
    fun nickname() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000061", "secret61").apply { nickname = "Mira" }
        val (center, page) = ProfileScreens.openEditProfile(me, "secret61")
        page.shows(R.id.tv_title, "Mira")
        page.view<View>(R.id.P7).performClick()
        val field = page.view<EditText>(R.id.editText)
        assertEquals("Mira", field.text.toString())
        field.setText("  Nova Star ")
        page.menu(R.id.SAVE)
        // Back on the page, with the name the server took; the user center under it shows it too.
        page.shows(R.id.tv_title, "Nova Star")
        assertEquals("Nova Star", synchronized(server.lock()) { me.nickname })
        center.shows(R.id.nameText, "Nova Star")
    }
}

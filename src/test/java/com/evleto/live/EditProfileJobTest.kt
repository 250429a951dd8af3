package com.evleto.live

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.device.PrefsUtils
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.EditProfileActivity
import com.evleto.live.component.activity.UserCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Account
import server.LocalServer

/** The edit-profile page from my user center: J92 nickname, J93 signature, J94 gender, each kept by the server. */
@RunWith(RobolectricTestRunner::class)
class EditProfileJobTest {

    @After
    fun endProcess() {
        AppRun.endProcess()
        for (name in listOf("prefs", "editor")) {
            PrefsUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    private var center: UserCenterActivity? = null

    /** Me → avatar → user center → "Edit profile". */
    private fun openEditProfile(account: Account, password: String): EditProfileActivity {
        val main = LoginForms.loginWithPassword(account.idx.toString(), password)
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.changeuavatarview).performClick()
        center = follow(UserCenterActivity::class.java)
        center!!.view<View>(R.id.btnEditProfile).performClick()
        return follow(EditProfileActivity::class.java)
    }

    @Test
    fun nickname() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000061", "secret61").apply { nickname = "Mira" }
        val page = openEditProfile(me, "secret61")
        page.shows(R.id.tv_title, "Mira")
        page.view<View>(R.id.P7).performClick()
        val field = page.view<EditText>(R.id.editText)
        assertEquals("Mira", field.text.toString())
        field.setText("  Nova Star ")
        page.menu(R.id.SAVE)
        // Back on the page, with the name the server took; the user center under it shows it too.
        page.shows(R.id.tv_title, "Nova Star")
        assertEquals("Nova Star", synchronized(server.lock()) { me.nickname })
        center!!.shows(R.id.nameText, "Nova Star")
    }

    @Test
    fun signature() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000062", "secret62").apply { signature = "Singing at night" }
        val page = openEditProfile(me, "secret62")
        page.shows(R.id.tv_settings_fifth, "Singing at night")
        page.view<View>(R.id.p9).performClick()
        val field = page.view<EditText>(R.id.editText)
        assertEquals("Singing at night", field.text.toString())
        // A blank signature is refused on the page: nothing is sent, the page stays.
        field.setText("   ")
        page.menu(R.id.SAVE)
        waitFor("the empty-signature notice") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Please enter a signature" } }
        assertEquals(field, page.view<EditText>(R.id.editText))
        field.setText("Sunset walks")
        page.menu(R.id.SAVE)
        page.shows(R.id.tv_settings_fifth, "Sunset walks")
        assertEquals("Sunset walks", synchronized(server.lock()) { me.signature })
    }

    @Test
    fun gender() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000063", "secret63").apply { sex = 0 }
        val page = openEditProfile(me, "secret63")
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

    private fun FragmentActivity.shows(id: Int, text: String) {
        waitFor("\"$text\" in ${resources.getResourceEntryName(id)}") {
            view<TextView>(id).takeIf { it.text.toString() == text }
        }
    }

    /** Taps the toolbar's menu item [id] of the page shown. */
    private fun FragmentActivity.menu(id: Int) {
        waitFor("menu item ${resources.getResourceEntryName(id)}") {
            view<Toolbar>(R.id.toolbar).menu.findItem(id)
        }
        view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
    }
}

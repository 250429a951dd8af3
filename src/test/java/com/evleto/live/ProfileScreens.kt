package com.evleto.live

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.res.ViewIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.EditProfileActivity
import com.evleto.live.component.activity.UserCenterActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import server.Account

/** The user center and the edit-profile pages, as the profile job tests reach them. */
object ProfileScreens {

    /** Me → avatar → my user center. */
    fun openMyUserCenter(account: Account, password: String): UserCenterActivity {
        val main = LoginForms.loginWithPassword(account.idx.toString(), password)
        main.view<View>(ViewIds.tab_mine).performClick()
        main.view<View>(R.id.changeuavatarview).performClick()
        return follow(UserCenterActivity::class.java)
    }

    /** Me → avatar → user center → "Edit profile": the user center and the edit page over it. */
    fun openEditProfile(account: Account, password: String): Pair<UserCenterActivity, EditProfileActivity> {
        val center = openMyUserCenter(account, password)
        center.view<View>(R.id.btnEditProfile).performClick()
        return center to follow(EditProfileActivity::class.java)
    }

    /** The text view [id] shows [text], once it does. */
    fun FragmentActivity.shows(id: Int, text: String) {
        waitFor("\"$text\" in ${resources.getResourceEntryName(id)}") {
            view<TextView>(id).takeIf { it.text.toString() == text }
        }
    }

    /** Taps the toolbar's menu item [id] of the page shown. */
    fun FragmentActivity.menu(id: Int) {
        waitFor("menu item ${resources.getResourceEntryName(id)}") {
            view<Toolbar>(R.id.toolbar).menu.findItem(id)
        }
        view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
    }

    /** The text view [id] shows [text] (any text when null), drawn inside the screen. */
    fun FragmentActivity.onScreen(id: Int, text: String?) {
        val v = view<View>(id)
        if (text != null) shows(id, text)
        val r = Rect()
        assertTrue("${resources.getResourceEntryName(id)} is on screen", v.getGlobalVisibleRect(r) && r.width() > 0 &&
                r.height() > 0 && r.bottom <= window.decorView.height)
    }

    /** The views lie side by side: no two of them overlap on screen. */
    fun FragmentActivity.apart(vararg ids: Int) {
        val rects = ids.map { id -> Rect().also { view<View>(id).getGlobalVisibleRect(it) } }
        for (i in ids.indices) for (j in i + 1 until ids.size) {
            assertFalse("${resources.getResourceEntryName(ids[i])} and ${resources.getResourceEntryName(ids[j])} overlap",
                    Rect.intersects(rects[i], rects[j]))
        }
    }
}

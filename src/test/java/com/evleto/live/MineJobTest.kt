package com.evleto.live

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveRoomBinding4
import app.databinding.UserCardBinding8
import app.device.PrefsUtils
import app.res.ViewIds
import app.socket.SocketManager
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.component.activity.MainActivity
import com.evleto.live.component.activity.MedalActivity
import com.evleto.live.component.activity.MyLevelActivity
import com.evleto.live.component.activity.UserCenterActivity
import com.evleto.live.model.UserSession2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Account

/** The "Me" tab (MineFragment) and what it shows and opens: my id / pretty id, my level, my medals. */
@RunWith(RobolectricTestRunner::class)
class MineJobTest {

    /** Logs in, opens the "Me" tab and returns its binding (the views MineFragment writes). */
    private fun openMe(account: Account, password: String): Pair<MainActivity, LiveRoomBinding4> {
        val main = LoginForms.loginWithPassword(account.idx.toString(), password).also { started = it }
        main.view<View>(ViewIds.tab_mine).performClick()
        return main to DataBindingUtil.findBinding(main.view<View>(R.id.clMeInfo))!!
    }

    private fun TextView.shows(text: String) {
        waitFor("\"$text\" shown") { this.text.toString().takeIf { it == text && isShown } }
    }

    private var started: MainActivity? = null

    /**
     * The app's singletons outlive a test (one JVM runs the class's tests); each test starts as a new process would:
     * no connection or session, and PrefsUtils reading the new application's preferences instead of keeping the
     * first one's.
     */
    @After
    fun endProcess() {
        started?.finish()
        SocketManager.logout()
        UserSession2.get().clear()
        for (name in listOf("prefs", "editor")) {
            PrefsUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun meShowsTheLoggedInUser() = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000011", "secret1")
        account.nickname = "Mira"
        account.signature = "Singing at night"
        account.coins = 1234
        account.grade = 12
        account.fans = 7
        account.follows = 3
        val (main, me) = openMe(account, "secret1")
        me.myusericonview.shows("Mira")
        me.myidview.shows("ID: ${account.idx}")
        me.livemoneyview.shows("Singing at night")
        me.mygrage.shows("1234")
        me.seasonViptextview.shows("Lv.12")
        // The login record carried 7 and 3; the profile the tab asks for (/UserInfo/GetUserInfo) has the news.
        me.fansCountview.shows("7")
        synchronized(server.lock()) { account.fans = 9; account.follows = 4 }
        // The tab asks again each time it is shown.
        main.view<View>(ViewIds.tab_home).performClick()
        main.view<View>(ViewIds.tab_mine).performClick()
        me.fansCountview.shows("9")
        me.followCountview.shows("4")
    }

    /** The user's id under the nickname, or the pretty id in its badge when the user has one. */
    @Test
    fun prettyIdIsShownInsteadOfTheId() = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000012", "secret2")
        account.prettyId = 8888
        val (_, me) = openMe(account, "secret2")
        waitFor("the pretty id badge") { me.showbeautyview.takeIf { it.isShown } }
        assertEquals("8888", me.showbeautyview.getBeautyId())
        assertEquals(View.GONE, me.myidview.visibility)
    }

    /** "My level" shows the grade and points the server keeps; points earned are pushed (2025). */
    @Test
    fun myLevelShowsGradeAndPoints() = AppRun.startServer().use { server ->
        val account = server.accounts().create("13800000013", "secret3")
        account.grade = 12
        val (main, me) = openMe(account, "secret3")
        me.seasonViptextview.shows("Lv.12")
        // 1300 points finish grade 12; 50 of the 1400 that grade 13 needs remain.
        server.progress().addGradeExp(account, 1350)
        me.seasonViptextview.shows("Lv.13")
        main.view<View>(R.id.day_rank).performClick()
        val level = follow(MyLevelActivity::class.java)
        val page: UserCardBinding8 = DataBindingUtil.findBinding(level.view<View>(R.id.levelLayout))!!
        page.nameText.shows("Lv.13")
        page.ageText.shows("Exp: 50")
        page.signText.shows("1350 exp to the next level")
        page.genderText.shows(account.nickname)
        assertEquals(3, page.progressBar.progress)
    }

    /** The medal entry of my home page (the avatar's user center) opens my medals as the server keeps them. */
    @Test
    fun myMedalsComeFromTheServer() = AppRun.startServer().use { server ->
        val progress = server.progress()
        progress.defineMedal(1, "Gift star", "Send 100 gifts", 1, 10, 100)
        progress.defineMedal(2, "Night owl", "Watch after midnight", 1, 5)
        progress.defineMedal(3, "Event hero", "Join an event", 2, 1)
        val account = server.accounts().create("13800000014", "secret4")
        progress.addMedalExp(account.idx, 1, 50)
        val (main, _) = openMe(account, "secret4")
        main.view<View>(R.id.changeuavatarview).performClick()
        follow(UserCenterActivity::class.java).view<View>(R.id.B0).performClick()
        val page = follow(MedalActivity::class.java)
        page.view<TextView>(R.id.countText).shows("1 medals lit")
        assertEquals(listOf("Gift star: Lit", "Night owl: Not lit"), page.medalsShown(2))
        page.view<View>(R.id.medal_type_two_tab).performClick()
        page.view<TextView>(R.id.countText).shows("0 medals lit")
        assertEquals(listOf("Event hero: Not lit"), page.medalsShown(1))
    }

    private fun MedalActivity.medalsShown(count: Int): List<String> {
        val list = view<RecyclerView>(R.id.recyclerView)
        return waitFor("$count medals") {
            (0 until list.childCount).map { list.getChildAt(it) }.map {
                "${it.findViewById<TextView>(R.id.descriptionText).text}: ${it.findViewById<TextView>(R.id.nameText).text}"
            }.takeIf { it.size == count }
        }
    }
}

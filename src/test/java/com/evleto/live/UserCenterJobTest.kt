/*
 * Gives an account known counts on the server, opens that account's own user center, and checks
 * that each count lands in the right header field and that only the owner's actions are shown.
 */
package com.evleto.live

import android.view.View
import com.evleto.live.LoginForms.view
import com.evleto.live.ProfileScreens.apart
import com.evleto.live.ProfileScreens.onScreen
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My user center (Me → avatar), its header shown on screen. (Another user's center: UserCenterFollowJobTest.) */
@RunWith(RobolectricTestRunner::class)
class UserCenterJobTest {

    @Test
    fun myUserCenterShowsMyHeader() = AppRun.startServer().use { server ->
        val me = server.accounts().create("13800000051", "secret51").apply { nickname = "Mira"; fans = 7; follows = 3 }
        val center = ProfileScreens.openMyUserCenter(me, "secret51")

        center.onScreen(R.id.nameText, "Mira")
        center.onScreen(R.id.infoText, "ID: ${me.idx}")
        // Despite the ids, followText shows fans (7) and visitText shows follows (3), as the Fans
        // and Following labels below confirm.
        center.onScreen(R.id.followText, "7")
        center.onScreen(R.id.visitText, "3")
        center.onScreen(R.id.fansText, "Fans")
        center.onScreen(R.id.likeText, "Following")
        // My own page offers "Edit profile", not follow and message.
        center.view<View>(R.id.btnEditProfile)
        // These views are still in the layout, so they are checked through isShown rather than by
        // their absence.
        assertFalse(center.findViewById<View>(R.id.btnFollow)!!.isShown)
        assertFalse(center.findViewById<View>(R.id.btnMessage)!!.isShown)
        center.onScreen(R.id.B0, null)
        center.apart(R.id.nameText, R.id.infoText, R.id.followText, R.id.fansText, R.id.visitText, R.id.likeText,
                R.id.btnEditProfile, R.id.B0)
    }
}

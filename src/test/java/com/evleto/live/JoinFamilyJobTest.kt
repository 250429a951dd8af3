/*
 * Drives joining a family by invite code through the app against a local server. It creates a
 * family head, that head's family and the family's invite token, then signs in a second user and
 * opens the family center's code entry. A wrong code must bring a refusal toast. The real token
 * must show the family's name and head. Joining without the agreement ticked is refused, and
 * joining with it ticked closes the center. Both the server's account and the app's session must
 * then hold the head's idx as the family id.
 */
package com.evleto.live

import android.view.View
import android.widget.EditText
import com.evleto.live.AccountScreens.tap
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.shown
import com.evleto.live.component.activity.FamilyCenterActivity
import com.evleto.live.model.UserSession2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A user in no family joins one by its invite code, from the family center's "Join a family". A wrong code is
 * refused; joining takes the anchor agreement.
 */
@RunWith(RobolectricTestRunner::class)
class JoinFamilyJobTest {

    @Test
    fun aCodeJoinsTheFamily(): Unit = AppRun.startServer().use { server ->
        val head = server.accounts().create("13800000216", "secret216").apply { nickname = "Hua" }
        val user = server.accounts().create("13800000217", "secret217")
        val family = server.rooms().putFamily(head, "Night Owls")
        // The server's own token for this family is the only code expected to pass.
        val token = server.families().token(family)

        val main = WalletScreens.openMe(user, "secret217")
        main.view<View>(R.id.friend_ll).performClick()
        val center = follow(FamilyCenterActivity::class.java)
        tap(center.view(R.id.inviteCodeEntry))
        val page: View = center.window.decorView
        val code = center.view<EditText>(R.id.etCodeInput)

        // Any text other than the token works here; the refusal comes back as a toast.
        code.setText("WRONG123")
        tap(center.view(R.id.inviteSubmit))
        WalletScreens.toast("Wrong invite code")

        code.setText(token)
        tap(center.view(R.id.inviteSubmit))
        shown(page, "Night Owls")
        shown(page, "Hua")
        // This first join tap is made before the agreement box is ticked, so it must be refused.
        tap(center.view(R.id.joinButton))
        WalletScreens.toast("Please agree to the agreement first")
        tap(center.view(R.id.agreeCheck))
        tap(center.view(R.id.joinButton))
        WalletScreens.toast("Joined the family")
        waitFor("the family center closed") { center.isFinishing.takeIf { it } }
        // The server's threads change accounts, so the record is read under the server lock.
        assertEquals(head.idx, synchronized(server.lock()) { user.familyId })
        assertEquals(head.idx, UserSession2.get().familyId)
    }
}

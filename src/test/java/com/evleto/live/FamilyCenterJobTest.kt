package com.evleto.live

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.ImageButton
import com.evleto.live.AppRun.follow
import com.evleto.live.LoginForms.view
import com.evleto.live.Screens.shown
import com.evleto.live.component.activity.FamilyCenterActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A family member's "Family" entry on the "Me" tab opens the family center: its name, members, who is on air. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyCenterJobTest {

    @Test
    fun familyCenterShowsTheFamily(): Unit = AppRun.startServer().use { server ->
        val accounts = server.accounts()
        val head = accounts.create("13800000211", "secret211").apply { nickname = "Hua" }
        val lan = accounts.create("13800000212", "secret212").apply { nickname = "Lan" }
        val mei = accounts.create("13800000213", "secret213").apply { nickname = "Mei" }
        val family = server.rooms().putFamily(head, "Night Owls")
        server.rooms().joinFamily(family, lan)
        server.rooms().joinFamily(family, mei)
        server.rooms().open(lan)

        val main = WalletScreens.openMe(mei, "secret213")
        main.view<View>(R.id.friend_ll).performClick()
        val center = follow(FamilyCenterActivity::class.java)
        val page: View = center.window.decorView
        shown(page, "Night Owls")
        // On air of all members.
        shown(page, "1/3")
        for (name in listOf("Hua", "Lan", "Mei")) shown(page, name)
        // The back arrow shows: its button is drawn in more than one colour (a white arrow on white was not).
        val arrow = Rect().also { Screens.find(center.view(R.id.toolbar)) { it is ImageButton }!!.getGlobalVisibleRect(it) }
        val shot = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also { page.draw(Canvas(it)) }
        assertTrue((arrow.left until arrow.right).flatMap { x -> (arrow.top until arrow.bottom).map { shot.getPixel(x, it) } }
                .toSet().size > 1)
    }
}

package com.evleto.live

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.live.ui.MountPreviewDialog
import app.res.ResourceIds
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.evleto.live.component.activity.BackpackActivity
import com.evleto.live.component.view.MountsLayout
import com.google.android.material.tabs.TabLayout
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.Backpack

/**
 * From the room's gift panel a viewer opens the backpack and previews a mount: its animation plays with the mount's
 * card, and the preview closes when the animation ends.
 */
@RunWith(RobolectricTestRunner::class)
class MountPreviewJobTest {

    @Test
    fun previewMountFromBackpack() {
        // Animation frames run as the clock moves, as on a device, so the mount is seen while it plays.
        ShadowChoreographer.setPaused(true)
        AppRun.startServer().use { server ->
            val gia = anchor(server, "13800000541", "Anchor Gia")
            server.rooms().open(gia)
            val mountUrl = "https://media.example/pic/MountsImg/7_svga.svga"
            server.gifts().putFile("/pic/MountsImg/7_svga.svga", ByteArray(64) { 3 })
            val viewer = server.accounts().create("13800000542", "secret542").apply { nickname = "Vera" }
            server.backpack().give(viewer, Backpack.MOUNTS, 7, "Sports car", 1).apply { configId = 7; duration = 30 }
            val room = enter(server, "13800000542", "secret542", "Anchor Gia")
            val roomView = room.window.decorView

            // The gift panel's Props tab leads to the backpack, which opens on the mounts.
            roomView.findViewById<View>(ResourceIds.btnGift)!!.performClick()
            waitFor("the Props tab") { find(roomView) { it is TabLayout.TabView && find(it, text("Props")) != null } }.performClick()
            waitFor("the backpack link") { find(roomView, text("Backpack")) }.performClick()
            val backpack = follow(BackpackActivity::class.java)
            val root = backpack.window.decorView
            waitFor("the mount") { find(root, text("Sports car")) }
            // The next tap comes a moment later, past the list's double-tap guard (500 ms of the wall clock).
            Thread.sleep(600)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            find(root, text("Preview"))!!.performClick()

            fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            val preview = waitFor("the preview") { all(backpack.supportFragmentManager).filterIsInstance<MountPreviewDialog>().firstOrNull() }
            val window = waitFor("the preview's window") { preview.dialog?.window?.decorView }
            waitFor("the mount playing") { find(window) { it is SVGAImageView && it.contentDescription == mountUrl } }
            waitFor("the mount's card") { find(window) { it is MountsLayout && find(it, text("Sports car arrived")) != null } }
            waitFor("the preview closed at the end") { preview.isAdded.takeIf { !it } }
        }
    }
}

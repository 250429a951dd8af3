/*
 * Checks hearts in a room and a WeChat share. Max runs the app and Mia is a ChatPeer. Max's tap
 * floats a heart and reaches Mia's peer as a frame, and hearts sent by Mia float on Max's screen.
 * The test then plays WeChat's part: it installs a package signed with the certificate the OpenSDK
 * checks, captures the request the app starts, and sends back a success response to
 * WXEntryActivity. The server must then count one share and one more like, and Mia's peer must
 * receive Max's like. Room fields are read only under server.lock().
 */
package com.evleto.live

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.ViewGroup
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.RoomScreens.anchor
import com.evleto.live.RoomScreens.dialogs
import com.evleto.live.RoomScreens.enter
import com.evleto.live.Screens.find
import com.evleto.live.Screens.text
import com.js.ls.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.nio.ByteBuffer

/**
 * Hearts tapped on the room float for the other viewer and back; sharing the room to WeChat (the test does
 * WeChat's part: installed, and it answers the share) counts the share and likes the room for everyone in it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomLikeShareJobTest {

    /**
     * The Robolectric application is used for starting activities, for the shadow package manager
     * and as the base context of the fake WeChat sender.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun heartsAndShare() {
        AppRun.startServer().use { server ->
            val owner = anchor(server, "13800000121", "Anchor Sky").apply { avatar = RoomScreens.picture(server, "sky.png") }
            val room = server.rooms().open(owner)
            val max = server.accounts().create("13800000122", "secret122").apply { nickname = "Viewer Max" }
            val mia = server.accounts().create("13800000123", "secret123").apply { nickname = "Viewer Mia" }
            ChatPeer(server, mia, "secret123").use { peer ->
                peer.joinRoom(room.roomId)
                val screen = enter(server, "13800000122", "secret122", "Anchor Sky")
                val root = screen.window.decorView
                ShadowChoreographer.setPaused(true)

                // A tap on the room floats a heart and sends it: Mia's app gets the taps.
                screen.findViewById<android.view.View>(R.id.toggleButton)!!.performClick()
                // Floating hearts are added as children of photo_group, so the child count tells
                // whether any heart is on screen.
                val hearts = screen.findViewById<ViewGroup>(R.id.photo_group)!!
                waitFor("a heart floating") { hearts.childCount.takeIf { it > 0 } }
                // The frame with code 2023 whose first long is Max's idx is the one carrying his
                // taps.
                val taps = peer.waitFrame("Max's hearts", 2023) { it.long == max.idx }
                // Each .long read moves on through the frame; the two values after the first are
                // read and dropped so the int read next is the one after them.
                taps.long; taps.long
                assertTrue(taps.int > 0)
                // Mia's hearts float on Max's screen.
                waitFor("the heart gone") { hearts.childCount.takeIf { it == 0 } }
                // Mia's peer sends 3 hearts to the room of the anchor with owner.idx.
                peer.hearts(owner.idx, 3)
                waitFor("Mia's hearts floating") { hearts.childCount.takeIf { it > 0 } }

                // Share from the room's menu; WeChat is installed, gets the room's page and answers that it was shared.
                installWechat()
                // The like count is read before sharing, so the later check can require exactly
                // one more.
                val likes = synchronized(server.lock()) { room.likes }
                AccountScreens.tap(find(root, text("More"))!!)
                val share = waitFor("the menu's share") { dialogs(screen).firstNotNullOfOrNull { find(it, text("Share")) } }
                AccountScreens.tap(share)
                val wechat = waitFor("the share sheet") { dialogs(screen).firstNotNullOfOrNull { find(it, text("WeChat")) } }
                wechat.performClick()
                // nextStartedActivity stays null until the app starts an activity, so polling
                // waits for the intent meant for WeChat.
                val request = waitFor("the request to WeChat") { shadowOf(app).nextStartedActivity }
                assertEquals(WECHAT, request.component!!.packageName)
                // The request is rebuilt from the intent's extras, so the title and link checked
                // are what WeChat would receive.
                val req = SendMessageToWX.Req(request.extras!!)
                assertEquals("Anchor Sky", req.message.title)
                // The shared link must name the sharer through shareuseridx, here Max's idx.
                assertTrue((req.message.mediaObject as WXWebpageObject).webpageUrl.contains("shareuseridx=${max.idx}"))
                // errCode 0 marks success, and the request's own transaction is reused so the
                // response pairs with it.
                answer(request.getStringExtra("_mmessage_appPackage")!!, SendMessageToWX.Resp().apply {
                    errCode = 0
                    transaction = req.transaction
                })
                // The response is delivered by starting WXEntryActivity, which the test then
                // follows.
                follow(WXEntryActivity::class.java)

                waitFor("the share counted") { synchronized(server.lock()) { room.shares.takeIf { it == 1 } } }
                // Frame 2075 with Max's idx tells the room of the like that the share produced.
                peer.waitFrame("Max's like", 2075) { it.long == max.idx }
                synchronized(server.lock()) { assertEquals(likes + 1, room.likes) }
            }
        }
    }

    /** WeChat's package, signed with WeChat's certificate (the one the OpenSDK checks for). */
    private fun installWechat() {
        // The certificate is read from the OpenSDK's private static WX_APP_SIGNATURE by
        // reflection, so the fake package carries exactly the signature the SDK compares.
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        // The package is installed only in Robolectric's shadow package manager.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = WECHAT
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply { packageName = WECHAT }
        })
    }

    /** WeChat's answer to the share: the response's bundle sent from WeChat's package to the app's WXEntryActivity. */
    private fun answer(appPackage: String, resp: SendMessageToWX.Resp) {
        // getPackageName is overridden so the message is sent as coming from WeChat's package, not
        // from the app.
        val wechat = object : ContextWrapper(app) {
            override fun getPackageName() = WECHAT
        }
        // MMessageActV2.send directs the message at the given package and class, so here it goes
        // to the app's WXEntryActivity.
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = appPackage
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = Bundle().also {
                // toBundle writes the response's fields into the bundle, and the token key is
                // added next to them.
                resp.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
    }

    private companion object {
        /**
         * WECHAT is used in three places: as the installed package, as the package the share
         * request must target, and as the fake sender's package name.
         */
        const val WECHAT = "com.tencent.mm"
    }
}

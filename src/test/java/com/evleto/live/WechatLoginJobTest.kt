package com.evleto.live

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import com.evleto.live.AppRun.follow
import com.evleto.live.AppRun.waitFor
import com.evleto.live.LoginForms.view
import com.evleto.live.model.UserSession2
import com.js.ls.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * WeChat login. The test does WeChat's part: WeChat is installed, takes the app's authorisation request and
 * answers the app's WeChat entry with a code, which the server maps to the WeChat user.
 */
@RunWith(RobolectricTestRunner::class)
class WechatLoginJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /** WeChat's package, signed with WeChat's certificate (the one the OpenSDK checks for). */
    private fun installWechat() {
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = WECHAT
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply { packageName = WECHAT }
        })
    }

    /**
     * WeChat's answer to an authorisation request: the response's bundle sent from WeChat's package to the asking
     * app's WXEntryActivity. The app's id is com.js.ls, whose entry is com.js.ls.wxapi.WXEntryActivity; under
     * Robolectric the package is the manifest's, so the class is named.
     */
    private fun answer(appPackage: String, resp: SendAuth.Resp) {
        val wechat = object : ContextWrapper(app) {
            override fun getPackageName() = WECHAT
        }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = appPackage
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = Bundle().also {
                resp.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
    }

    @Test
    fun wechatAuthorisationSignsIn() = AppRun.startServer().use { server ->
        installWechat()
        val login = LoginForms.loginScreen()
        login.view<View>(R.id.btnWechatLogin).performClick()

        // WeChat gets the app's SendAuth request ...
        val request = waitFor("the request to WeChat") { shadowOf(app).nextStartedActivity }
        assertEquals(WECHAT, request.component!!.packageName)
        val req = SendAuth.Req(request.extras!!)
        assertEquals("snsapi_userinfo", req.scope)
        // ... the user allows it, and WeChat answers with a code for the WeChat user.
        val code = server.identities().issueWechatCode("wx-open-6", "Wei Chen", "")
        answer(request.getStringExtra("_mmessage_appPackage")!!, SendAuth.Resp().apply {
            errCode = 0
            this.code = code
            state = req.state
            transaction = req.transaction
        })
        follow(WXEntryActivity::class.java)

        LoginForms.main()
        // The first WeChat login of the user creates their account.
        val account = server.accounts().byWechat("wx-open-6")
        assertEquals(account.idx, UserSession2.get().idx)
        assertEquals("Wei Chen", synchronized(server.lock()) { account.nickname })
        assertEquals(2, UserSession2.get().loginType)
    }

    private companion object {
        const val WECHAT = "com.tencent.mm"
    }
}

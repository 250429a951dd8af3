package app.permission

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Asks WeChat to authorise the sign-in. The answer comes back through com.js.ls.wxapi.WXEntryActivity,
 * which posts the SendAuth.Resp on the event bus.
 */
class PermissionChecker {

    /** False when WeChat is not installed or did not take the request. */
    fun check(activity: Activity): Boolean {
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
        if (!api.isWXAppInstalled) return false
        api.registerApp("YOUR_WECHAT_APP_ID")
        val request = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        }
        return api.sendReq(request)
    }
}

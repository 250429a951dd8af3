/*
 * Receives WeChat pay callbacks and reports the outcome as an app event. The intent from onCreate
 * or onNewIntent goes to the lazily built IWXAPI, which calls onResp. Only the pay command type is
 * handled, and every response then detaches the API and finishes the activity. handlePayResp maps
 * the error code to a success flag or a localized message and posts it on EventBus2.
 */
package com.js.ls.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.config.EventBus2
import res.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.event.ActionResult as PayResult

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.registerApp("YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Requests coming from WeChat are ignored here.
     */
    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        // Non-pay responses post nothing but still close the activity.
        if(resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) handlePayResp(resp)
        api.detach()
        finish()
    }

    private fun handlePayResp(baseResp: BaseResp) {
        val result = PayResult()
        // Same mapping as WXEntryActivity's payment handler: ERR_OK alone sets success, and
        // unlisted codes get pay_error.
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> { //支付成功
                result.success = true
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> { //支付取消
                result.message = getString(R.string.pay_cancel)
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                result.message = getString(R.string.pay_denied)
            }
            else -> { //错误
                result.message = getString(R.string.pay_error)
            }
        }
        EventBus2.post(result)
    }

}

/*
 * Receives WeChat SDK callbacks for login, payment, sharing and mini-program launch, and turns
 * each response into an app event. onCreate and onNewIntent hand the intent to the lazily built
 * IWXAPI, which calls back onResp. onResp routes by command type to a handler, then detaches the
 * API and finishes, so each instance serves a single callback. Payment and auth results go out
 * through EventBus2, while share results go out through sendMessage.
 */
package com.js.ls.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.config.EventBus2
import app.device.ToastUtils
import res.R
import app.socket.sendMessage
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.event.ActionResult as PayResult
import app.event.EventShare as ShareResult

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Created on first access in onCreate; later intents reuse the same instance.
     */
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
        // setIntent keeps getIntent in step with the newest delivery before the SDK parses it.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        baseReq.type
    }

    override fun onResp(baseResp: BaseResp) {
        // Types not listed here are ignored, yet the activity still detaches and finishes below.
        when (baseResp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // Auth responses are posted as they are, so the subscriber reads the code or error
                // itself.
                EventBus2.post(baseResp)
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> handlePayResp(baseResp)
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> handleShareResp(baseResp)
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> handleMiniProgramResp(baseResp)
        }
        api.detach()
        finish()
    }


    private fun handleShareResp(baseResp: BaseResp){
        val shareResult = ShareResult()
        shareResult.type = "wx"
        // Any other error code leaves status at whatever ShareResult starts with, and the result
        // is still sent.
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> { //分享成功
                shareResult.status = "success"
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> { //分享取消
                shareResult.status = "cancel"
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_SENT_FAILED -> {
                shareResult.status = "fail"
            }
        }
        sendMessage(3002, shareResult)
    }

    private fun handlePayResp(baseResp: BaseResp) {
        val result = PayResult()
        // Only ERR_OK sets success; every other code sets a localized message, and unlisted codes
        // fall through to pay_error.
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

    private fun handleMiniProgramResp(baseResp: BaseResp){
        // The cast holds because onResp calls this only for COMMAND_LAUNCH_WX_MINIPROGRAM.
        val resp = baseResp as WXLaunchMiniProgram.Resp

        // Success depends only on extMsg equalling "0000"; any other value, null included, shows
        // the failure toast and posts no event.
        if("0000" == resp.extMsg){
            val result = PayResult()
            result.success = true
            EventBus2.post(result)
            ToastUtils.showResToast(R.string.pay_success)
        }else{
            ToastUtils.showResToast(R.string.pay_fail)
        }
    }

}

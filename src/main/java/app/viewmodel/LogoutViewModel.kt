/*
 * Holds the account-deletion form: the UI fills phone and code, sendSms requests a verification
 * SMS, and logOut submits the form. Both return observables bound to this view model, for the
 * caller to subscribe to.
 */
package app.viewmodel

import android.app.Application
import app.device.showToast
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.UserSession2
import io.reactivex.rxjava3.core.Observable
import app.net.ApiRequest
import app.rx.bind
import viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit

/**
 * 注销账号Viewmodel
 */
class LogoutViewModel(app: Application): BaseViewModel(app) {
    var phone = ""
    var code = ""

    // 提交注销表单
    fun logOut() = ApiRequest.post("/coreApi/v1/LogOut/AddLiveLogOut")
        .addParam("useridx", UserSession2.get().idx)
        .addParam("reason","")
        .addParam("remark", "")
        .addParam("tel", phone)
        .addParam("code", code)
        .parse<String>()
        .bind(this)

    // 发送注销短信，验证码类型是0
    fun sendSms(phone: String) = ApiRequest.post("/coreApi/v1/Sms/SendSms")
        .addParam("phoneNumber", phone)
        .addParam("templateType", 0)
        .parse<String>()
        .flatMap{ // 发送成功之后，60s倒计时
            Utils.getApp().getString(StringRes.sendSmsSuccess).showToast()
            // Emits 0 to 60 inclusive, the first at once and then one per second, so 61 values
            // over 60 seconds drive the countdown.
            Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
        }
        .bind(this)
}

/*
 * Shows the exchange page and turns UserWallet events from EventBus2 into toasts: onCreate
 * subscribes on the main thread, bound to this activity's lifecycle, and showResult maps each
 * event's ret code to a message.
 */
package com.evleto.live.component.activity

import android.os.Bundle
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.device.ToastUtils
import app.res.PageRes
import app.res.StringRes
import com.evleto.live.model.UserWallet
import app.rx.bindLifecycle
import app.ui.base.BaseActivity
import app.rx.SchedulerProvider

class ExchangeActivity : BaseActivity() {
    fun showResult(info: UserWallet) {
        // A ret of 1 shows the success toast and 3 the rejected one; any other code, such as 0 or
        // an unknown value, shows the failure toast.
        when (info.ret) {
            1 -> {
                ToastUtils.showResToast(StringRes.exchangeSuccess)
            }
            3 -> {
                ToastUtils.showResToast(StringRes.exchangeRejected)
            }
            else -> {
                ToastUtils.showResToast(StringRes.exchangeFailed)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(PageRes.exchange, false)


        EventBus2.eventsOfType(UserWallet::class.java)
            .observeOn(SchedulerProvider.mainThread(), false, 256)
            .bindLifecycle(this)
            .subscribe(ObserveInlineConsumer(::showResult))
    }
}

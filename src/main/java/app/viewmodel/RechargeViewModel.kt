/*
 * Builds a fixed table of six recharge amounts and fills in each one's rate from the user's
 * discount levels fetched in onInit. A failed fetch becomes an empty list, so the table is still
 * published, with rates left as constructed.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import com.evleto.live.model.ExchangeRate
import com.evleto.live.model.UserSession
import app.rx.bindRequest
import viewmodel.ObservableList
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RechargeViewModel(application: Application) :
    ObservableList<ExchangeRate>(application) {

    override fun onInit() {
        rxhttp.wrapper.param.RxHttp.postForm("/UserInfo/GetDisCountUser")
            .add("userIdx", UserSession.get().idx)
            .toObservable<List<ExchangeRate>>(typeOf<List<ExchangeRate>>().javaType)
            .onErrorReturnItem(ArrayList())
            .bindRequest(this)
            .subscribe(this::handleLevels)
    }

    private fun handleLevels(levels: List<ExchangeRate>) {
        val rates = ArrayList<ExchangeRate>()
        rates.add(ExchangeRate(100000))
        rates.add(ExchangeRate(500000))
        rates.add(ExchangeRate(1000000))
        rates.add(ExchangeRate(5000000))
        rates.add(ExchangeRate(10000000))
        rates.add(ExchangeRate(20000000))
        if (levels.isNotEmpty()) {
            for (item in rates) {
                var rate: ExchangeRate? = null
                // Scans the levels from the end and takes the first one whose money is at or below
                // the amount. For example, levels [100000→0.05, 1000000→0.1] give 500000 the 0.05
                // rate and 10000000 the 0.1 rate. An amount below every level gets 0.00.
                for (element in levels.indices.reversed()) {
                    if (item.money >= levels[element].money) {
                        rate = levels[element]
                        break
                    }
                }
                item.rate = rate?.rate ?: 0.00
            }
        }
        setAll(rates)
    }
}

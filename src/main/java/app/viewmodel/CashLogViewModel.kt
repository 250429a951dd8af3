/*
 * Loads a paged cash log for the signed-in user, starting from starTime. loadData posts the user
 * idx, starTime and page index, then parses a PageResult. It hands the list, the sumCash string
 * and the total page count on in that order. Failures only go to the app's error reporter.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evleto.live.model.CashBalance
import com.evleto.live.model.UserSession
import app.rx.bindRequest
import com.evleto.live.model.PageResult
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class CashLogViewModel(application: Application) :
    ListViewModel<CashBalance>(application) {

    private val cashList = MutableLiveData<List<CashBalance>>()
    val sumCash = MutableLiveData<String>()
    /**
     * Sent unchanged as the starTime field on every page request, so set it before the first load.
     */
    var starTime = ""

    override fun loadData(page: Int, pageSize: Int) {
        rxhttp.wrapper.param.RxHttp.postForm("/UserInfo/getgralcashTocashLog")
            .add("useridx", UserSession.get().idx)
            .add("starTime",starTime)
            .add("pageIndex",page)
            .add("pageSize",20)
            .toObservable<PageResult<CashBalance>>(typeOf<PageResult<CashBalance>>().javaType)
            .bindRequest(this)
            .subscribe({
                handlePage(page, it.list)
                sumCash.postValue(it.sumCash)
                handleTotalPage(it.totalPage)
            }, ErrorHandler)
    }

    private object ErrorHandler : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            app.error.ErrorHandler.report(t)
        }
    }
}

/*
 * Loads one page of the total ranking for the chosen rank type and time period and passes it to
 * the list base class, recording the reported total page count first.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import app.net.ApiRequest
import com.evleto.live.model.PageResult
import app.rx.request
import com.evleto.live.model.UserProfile
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RankingListVM(application: Application) :
    ListViewModel<UserProfile>(application) {
    var timeType = 1
    var rankType = 0

    override fun loadData(page: Int, pageSize: Int) {
        val request =
            ApiRequest.instance
                .get("/Rank/totalRankData")
                .addParam("ranktype", rankType)
                .addParam("timetype", timeType)
                .addParam("page", page)
                .addParam("pagesize", 20)
                .toObservable<PageResult<UserProfile>>(typeOf<PageResult<UserProfile>>().javaType)

        request(request, this).subscribe(Consumer<PageResult<UserProfile>> {
            // Set before onLoaded so it already holds this response's total when the page is
            // handled.
            pageCount = it.totalPage
            onLoaded(currentPage = page, items = it.list)
        }, Consumer<Throwable> {
            onError(currentPage = page, it)
        })
    }

}

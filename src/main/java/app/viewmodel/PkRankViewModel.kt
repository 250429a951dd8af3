/*
 * Pages through the ranking of one PK, requested by pkId and userIdx.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import com.evleto.live.model.UserSummary as PkRankItem
import app.rx.bindRequest
import com.evleto.live.model.PageResult
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PkRankViewModel(app:Application) : ListViewModel<PkRankItem>(app) {

    /**
     * Both default to 0 and are sent as they are on every page request, so assign them before the
     * first load.
     */
    var pkId = 0
    var userIdx = 0L

    override fun loadData(page: Int, pageSize: Int) {
        rxhttp.wrapper.param.RxHttp.postForm("PkInfo/GetPkRankById")
            .add("useridx", userIdx)
            .add("pkid", pkId)
            .add("page", page)
            .toObservable<PageResult<PkRankItem>>(typeOf<PageResult<PkRankItem>>().javaType)
            .bindRequest(this)
            .subscribe({
                // Total pages are applied before the page list; errors go to handleError with the
                // requested page.
                handleTotalPage(it.totalPage)
                handlePage(page, it.list)
            },{
                handleError(page,it)
            })
    }
}

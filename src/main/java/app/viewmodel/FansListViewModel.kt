/*
 * Pages through the signed-in user's fans, sending the session idx as both operid and userIdx.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import com.evleto.live.model.AnchorInfo
import com.evleto.live.model.ListResult
import com.evleto.live.model.UserSession
import app.rx.bindRequest
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FansListViewModel(app:Application) : ListViewModel<AnchorInfo>(app) {

    override fun loadData(page: Int, pageSize: Int) {
        rxhttp.wrapper.param.RxHttp.postForm("/Fans/getMyFansList")
            .add("operid", UserSession.get().idx)
            .add("userIdx", UserSession.get().idx)
            .add("page", page)
            .toObservable<ListResult>(typeOf<ListResult>().javaType)
            .bindRequest(this)
            .subscribe({
                // The total comes from the response's counts field and is handed over before the
                // page list; errors are passed to handleError together with the requested page.
                handleTotalPage(it.counts)
                handlePage(page, it.list)
            }, {
                handleError(page,it)
            })
    }

}

/*
 * Pages through the signed-in user's PK records, always sending type 2 along with the session idx
 * and the page index.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import com.evleto.live.model.PkRecord
import com.evleto.live.model.PkRecordPage
import com.evleto.live.model.UserSession
import app.rx.bindRequest
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PkRecordViewModel(app:Application) : ListViewModel<PkRecord>(app) {

    override fun loadData(page: Int, pageSize: Int) {
        rxhttp.wrapper.param.RxHttp.postForm("PkInfo/GetMyPkRecords")
            .add("useridx", UserSession.get().idx)
            .add("type", 2)
            .add("page", page)
            .toObservable<PkRecordPage>(typeOf<PkRecordPage>().javaType)
            .bindRequest(this)
            .subscribe({
                // Each response's totalPage is passed to handleTotalPage before its list goes to
                // handlePage, and failures reach handleError with the page that was requested.
                handleTotalPage(it.totalPage)
                handlePage(page, it.list)
            }, {
                handleError(page,it)
            })
    }
}

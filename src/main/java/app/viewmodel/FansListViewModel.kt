@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import com.evleto.live.model.AnchorInfo
import com.evleto.live.model.ListResult
import com.evleto.live.model.UserSession
import ext.bindRequest
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FansListViewModel(app:Application) : ListViewModel<AnchorInfo>(app) {

    override fun loadData(page: Int, pageSize: Int) {
        vf.r_2.d("/Fans/getMyFansList")
            .M("operid", UserSession.get().idx)
            .M("userIdx", UserSession.get().idx)
            .M("page", page)
            .m<ListResult>(typeOf<ListResult>().javaType)
            .bindRequest(this)
            .subscribe({
                // counts is what gets passed as the total page value.
                handleTotalPage(it.counts)
                handlePage(page, it.list)
            }, {
                handleError(page,it)
            })
    }

}

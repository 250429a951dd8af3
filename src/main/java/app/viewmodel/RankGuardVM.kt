@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import app.rx.bindLife
import bc.d_2
import com.evleto.live.model.PageResult
import com.evleto.live.model.RoomMemberInfo
import com.evleto.live.model.UserSession
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import viewmodel.ListViewModel

class RankGuardVM(app: Application) : ListViewModel<RoomMemberInfo>(app) {

    override fun loadData(page: Int, pageSize: Int) {
        vf.r_2.j.b("/rank/MyGuardData")
                .N("useridx", UserSession.get().idx)
                .N("page",1)
                .m<PageResult<RoomMemberInfo>>(typeOf<PageResult<RoomMemberInfo>>().javaType)
                .bindLife(this)
                .subscribe(d_2{
                    // Paging here is bounded by the server's total item count rather than a page
                    // count. Items go to onLoaded under the requested page.
                    setTotalCount(it.totalCount)
                    onLoaded(page, it.list)
                }, d_2{onError(page, it)})
    }
}

/*
 * Loads the guard ranking for the signed-in user page by page. ListViewModel supplies the page
 * number, each reply sets the total item count and hands its list to onLoaded, and failures are
 * passed to onError for that page.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import app.rx.bindLife
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.model.PageResult
import com.evleto.live.model.RoomMemberInfo
import com.evleto.live.model.UserSession
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import viewmodel.ListViewModel

class RankGuardVM(app: Application) : ListViewModel<RoomMemberInfo>(app) {

    /**
     * pageSize is not sent, so page length is set by the server.
     */
    override fun loadData(page: Int, pageSize: Int) {
        rxhttp.wrapper.param.RxHttp.get("/rank/MyGuardData")
                .add("useridx", UserSession.get().idx)
                .add("page",page)
                .toObservable<PageResult<RoomMemberInfo>>(typeOf<PageResult<RoomMemberInfo>>().javaType)
                .bindLife(this)
                .subscribe(Consumer{
                    // This list is sized from the total item count instead of a page count.
                    setTotalCount(it.totalCount)
                    onLoaded(page, it.list)
                }, Consumer{onError(page, it)})
    }
}

/*
 * Loads hot live rooms one page at a time for a single tab. ListViewModel drives loadData with a
 * page number; each reply sets the page count and then passes the room list to onLoaded, while
 * failures go to onError for the same page.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.navigation.getIntArgument
import app.rx.bindLife
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.RoomPage
import com.evleto.live.model.UserSession
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import viewmodel.ListViewModel

class HotLiveListVM(application: Application,savedStateHandle: SavedStateHandle) : viewmodel.ListViewModel<AnchorProfile>(application) {
    /**
     * Read from the navigation arguments, falling back to 204 when absent.
     */
    val tabId = savedStateHandle.getIntArgument("tabId", 204)

    /**
     * pageSize is not sent, so the server decides how many rooms a page holds.
     */
    override fun loadData(page: Int, pageSize: Int) {
        rxhttp.wrapper.param.RxHttp.get("room/GetHotLiveNewSortV2")
            .add("tabId",tabId)
            .add("page",page)
            .add("useridx", UserSession.get().idx)
            .toObservable<RoomPage>(typeOf<RoomPage>().javaType)
            .bindLife(this)
            .subscribe({
                setPageCount(it.totalPage)
                onLoaded(page,it.list)
            },{
                onError(page, it)
            })
    }
}

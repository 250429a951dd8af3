/*
 * Loads one page of a room's guard ranking for the current user. Alongside each page of members it
 * publishes the total count and the user's own guard info. roomId is read each time a request is
 * built, so it should be set before the first load, since it defaults to 0.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.ApiRequest
import app.rx.request
import com.evleto.live.model.PageResult as GuardRankPage
import com.evleto.live.model.RoomMemberInfo
import com.evleto.live.model.UserProfile5
import com.evleto.live.model.UserSession2
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class GuardRankListVM(app: Application) :
    ListViewModel<RoomMemberInfo>(app) {
    var roomId = 0L
    val totalCountLiveData = MutableLiveData<Int>()
    val guardInfoLiveData = MutableLiveData<UserProfile5>()

    override fun loadData(page: Int, pageSize: Int) {
        val request = ApiRequest.instance.get("/rank/GuardRankData")
            .addParam("roomid", roomId)
            .addParam("useridx", UserSession2.get().idx)
            .addParam("page", page)
            .toObservable<GuardRankPage<RoomMemberInfo>>(typeOf<GuardRankPage<RoomMemberInfo>>().javaType)

        request(request, this).subscribe(Consumer<GuardRankPage<RoomMemberInfo>> {
            // Sets the inherited totalCount before onLoaded runs, then posts the same value for
            // observers.
            totalCount = it.totalCount
            totalCountLiveData.postValue(totalCount)
            onLoaded(currentPage = page, items = it.list)
            guardInfoLiveData.postValue(it.myGuardInfo)
        }, Consumer<Throwable> {
            onError(currentPage = page, it)
        })
    }

}

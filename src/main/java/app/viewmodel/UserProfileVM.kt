/*
 * Loads a user's profile page when onInit runs: albums, basic info, rank list and online state,
 * each into its own LiveData. userId must be set before onInit. The four requests start together
 * and finish in any order, so observers must handle each value arriving on its own.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.rx.bindLife
import app.rx.bindLifeOnMain
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.model.PhotoItem
import com.evleto.live.model.RankData
import com.evleto.live.model.RoomMemberInfo
import com.evleto.live.model.StreamInfo
import com.evleto.live.model.UserProfile
import com.evleto.live.model.UserProfile3
import com.evleto.live.model.UserSession
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import live.http.HttpWrapper
import viewmodel.BaseViewModel

/**
 * 用户资料信息
 */
class UserProfileVM(app: Application) : BaseViewModel(app) {
    /**
     * Stays 0 unless assigned, so it must be set before onInit.
     */
    var userId = 0L
    val albums = MutableLiveData<List<PhotoItem>>()
    /**
     * 主页用的用户信息
     */
    val userInfo = MutableLiveData<UserProfile3>()//用户基本信息
    private val guardList = MutableLiveData<List<RoomMemberInfo>>()
    val rankList = MutableLiveData<List<UserProfile>>()
    val onlineInfo = MutableLiveData<StreamInfo>()

    private fun loadAlbums(){
        // A failure becomes an empty list, so observers always receive an album value.
        rxhttp.wrapper.param.RxHttp.get("/UserInfo/GetAlbumList")
                .add("useridx",userId)
                .toObservable<List<PhotoItem>>(typeOf<List<PhotoItem>>().javaType)
                .onErrorReturnItem(ArrayList())
                .bindLife(this)
                .subscribe {
                    albums.value = it
                }
    }

    private fun loadOnlineInfo(){
        rxhttp.wrapper.param.RxHttp.get("/Room/GetOnlineUserInfo")
                .add("useridx",userId)
                .toObservable<StreamInfo>(typeOf<StreamInfo>().javaType)
                .bindLife(this)
                .subscribe({
                    onlineInfo.value = it
                }, {})
    }

    private fun loadRanks(){
        rxhttp.wrapper.param.RxHttp.get("/Rank/UserRankData")
                .add("ranktype",1)
                .add("page",1)
                .add("useridx",userId)
                .add("curuseridx",UserSession.get().idx)
                .toObservable<
                        RankData
                        >(typeOf<RankData>().javaType)
                .map(keySelector@{
                    // A missing rank list becomes empty, so the subscriber never receives null.
                    return@keySelector it.rankList?: ArrayList()
                })
                .onErrorReturnItem(ArrayList())
                .bindLife(this)
                .subscribe {
                    rankList.value = it
                }
    }

    private fun loadUserInfo(){
        HttpWrapper.fetchUserInfoRx(userId)
            .bindLifeOnMain(this).subscribe(Consumer {
            userInfo.value = it
        }, Consumer {})
    }

    /**
     * The four requests run independently; no load waits for another.
     */
    override fun onInit() {
        loadAlbums()
        loadUserInfo()
        loadRanks()
        loadOnlineInfo()
    }

}

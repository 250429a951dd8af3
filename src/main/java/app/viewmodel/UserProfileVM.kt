@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.rx.bindLife
import app.rx.bindLifeOnMain
import bc.d_2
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
     * Each request below reads this when it starts, so assign it before onInit runs; otherwise 0
     * is sent as useridx.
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
        // A failed album request posts an empty list instead of leaving albums unset.
        vf.r_2.j.b("/UserInfo/GetAlbumList")
                .N("useridx",userId)
                .m<List<PhotoItem>>(typeOf<List<PhotoItem>>().javaType)
                .onErrorReturnItem(ArrayList())
                .bindLife(this)
                .subscribe {
                    albums.value = it
                }
    }

    private fun loadOnlineInfo(){
        vf.r_2.j.b("/Room/GetOnlineUserInfo")
                .N("useridx",userId)
                .m<StreamInfo>(typeOf<StreamInfo>().javaType)
                .bindLife(this)
                .subscribe {
                    onlineInfo.value = it
                }
    }

    private fun loadRanks(){
        // Fetches only the first page of rank type 1. useridx is the viewed user and curuseridx is
        // the session user.
        vf.r_2.j.b("/Rank/UserRankData")
                .N("ranktype",1)
                .N("page",1)
                .N("useridx",userId)
                .N("curuseridx",UserSession.get().idx)
                .m<
                        RankData
                        >(typeOf<RankData>().javaType)
                .map(keySelector@{
                    // A null rankList becomes an empty list, and errors map to empty too, so
                    // observers always get a non-null list.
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
            .bindLifeOnMain(this).subscribe(d_2 {
            userInfo.value = it
        })
    }

    /**
     * The four requests start together and can finish in any order. Each one fills its own
     * LiveData independently.
     */
    override fun onInit() {
        loadAlbums()
        loadUserInfo()
        loadRanks()
        loadOnlineInfo()
    }

}

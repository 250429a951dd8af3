/*
 * Starts two loads as soon as the view model is created: the current user's profile, which is
 * copied into the session, and the hot tab list, which is posted to tabListLiveData. The tab list
 * uses a coroutine in viewModelScope and the profile uses an Rx request. The two run
 * independently, with no order between them.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import rxhttp.map
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import app.net.ApiRequest
import app.net.ResponseParser
import com.evleto.live.model.PageResult
import app.rx.requestOn
import com.evleto.live.model.TabCategory
import com.evleto.live.model.UserProfile3
import com.evleto.live.model.UserSession2
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import live.http.HttpWrapper
import viewmodel.BaseViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class HomeVM(app: Application) : BaseViewModel(app) {

    val tabListLiveData = MutableLiveData<List<TabCategory>>()

    init {
        loadUserInfo()
        loadTabList()
    }

    private fun loadTabList() {
        viewModelScope.launch {
            // a failed request yields an empty tab list
            val list = ApiRequest.instance.get("/Room/GetHotTab")
                .toAwait(ResponseParser.of<PageResult<TabCategory>>(typeOf<PageResult<TabCategory>>().javaType))
                .map { it.list }
                .onErrorReturnItem(ArrayList())
                .await()

            tabListLiveData.postValue(list)
        }
    }

    private fun loadUserInfo() {
        val request = HttpWrapper.fetchUserInfoRx(UserSession2.get().idx)

        requestOn(request, this).subscribe(Consumer<UserProfile3> {
            val user = it.userBase
            UserSession2.get().let { session ->
                session.headId = user.headId
                // Any positive pkauth counts as authorised, so 0 and negative values both give
                // false.
                session.pkAuth = user.pkauth > 0
                session.pkLevel = user.pklevel
                session.cover = user.cover
                // The family name comes from the profile's family info, not from userBase like the
                // other fields.
                session.familyName = it.familyInfo.familyName
            }
        })
    }
}

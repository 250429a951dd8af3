/*
 * Loads a user ranking page by page and merges each page into a single RankData held in
 * rankLiveData. The page field holds the next page to fetch. onInit and reload reset it to 1, and
 * each successful merge advances it. So loadMore asks for the page after the last merged one, and
 * asks for the same page again after a failure. rankType and userIdx are read each time a request
 * is built.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.device.CommonUtils
import app.error.ErrorHandler
import app.net.ApiRequest
import app.res.StringRes
import app.rx.request
import com.evleto.live.model.RankData
import com.evleto.live.model.RankUser
import com.evleto.live.model.UserSession2
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.BaseViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RankListVM(application: Application) : BaseViewModel(application) {
    val rankLiveData = MutableLiveData<RankData>()

    var rankType = 1
    var userIdx = -1L

    private var page = 1

    override fun onInit() {
        page = 1
        loadRankPage(1)
    }

    /**
     * Returns true as soon as the request is started, before any result arrives.
     */
    fun loadMore() = loadRankPage(page).let { true }

    fun reload() {
        page = 1
        loadRankPage(page)
    }

    private fun loadRankPage(pageNo: Int) {
        val request = ApiRequest.instance.get("/Rank/UserRankData")
            .addParam("ranktype", rankType)
            .addParam("page", pageNo)
            .addParam("useridx", userIdx)
            .addParam("curuseridx", UserSession2.get().idx)
            .toObservable<RankData>(typeOf<RankData>().javaType)

        request(request, this).subscribe(Consumer<RankData> { data -> mergeRankData(pageNo, data) },
            Consumer<Throwable> {
                // On failure the existing data is republished, with an empty list and a blank
                // own-rank filled in if missing, so observers still receive a value.
                rankLiveData.value = getOrCreateRank()
                ErrorHandler.show(it, StringRes.loadFailed)
            })
    }

    private fun mergeRankData(pageNo: Int, data: RankData) {
        // Returns the current LiveData value itself when there is one, so the merge changes the
        // object observers already hold.
        var rankData = getOrCreateRank()
        rankData.allPrice = data.allPrice
        rankData.myRankData = data.myRankData
        if (rankData.rankList == null)
            rankData.rankList = arrayListOf()

        if (rankData.myRankData == null)
            rankData.myRankData = RankUser()

        // The first page replaces earlier entries; later pages are joined to the existing list
        // through addAllDistinct.
        if (pageNo == 1) {
            rankData.rankList?.clear()
        }

        CommonUtils.addAllDistinct(rankData.rankList, data.rankList)
        // Advances only after a successful merge. For example, once page 1 is merged, page is 2
        // and loadMore requests page 2.
        page += 1
        rankLiveData.value = rankData
    }

    fun getOrCreateRank(): RankData {
        var data = rankLiveData.value
        if (data == null) {
            data = RankData()
        }

        if (data.rankList == null)
            data.rankList = arrayListOf()

        if (data.myRankData == null)
            data.myRankData = RankUser()
        return data
    }

}

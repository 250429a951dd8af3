/*
 * Loads one page of hot live rooms for a tab and builds the mixed item list a list screen shows:
 * room entries, banner groups and the integer cards 1 and 2. Each load starts the room request
 * and, on a refresh, the banner request in parallel, then awaits both. Banners are split into top,
 * left and right groups kept in fields, so later loads can place the same groups again. Results go
 * to ListViewModel through setPageCount and onLoaded.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.BannerInfo
import com.evleto.live.model.RoomPage
import rxhttp.async
import coroutine.fetch
import coroutine.onErrorReturn
import rxhttp.onErrorReturnItem
import app.error.ErrorHandler
import app.navigation.getIntArgument
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import live.http.HttpWrapper
import app.net.ApiRequest
import app.net.ResponseParser
import request.put
import viewmodel.ListViewModel

class HotViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ListViewModel<Any>(application) {

    /**
     * Read from the navigation arguments, falling back to 201 when none is given.
     */
    private val tabId: Int = savedStateHandle.getIntArgument("tabId", 201)

    /**
     * These three lists outlive a single load; a load without a banner result leaves them
     * unchanged and reinserts the previous groups.
     */
    private val hotTopBanners = arrayListOf<BannerInfo>()

    private val hotLeftBanners = arrayListOf<BannerInfo>()

    private val hotRightBanners = arrayListOf<BannerInfo>()

    /**
     * Example: top groups are inserted first at index 0; with 10 rooms and a top group the list
     * has 11 items, so left goes to 7 and right to 8, right after it; with 3 rooms both go to the
     * end.
     */
    private fun sortBanners(banners: List<BannerInfo>?, datas: MutableList<Any>) {
        if (!banners.isNullOrEmpty()) {
            hotTopBanners.clear()
            hotLeftBanners.clear()
            hotRightBanners.clear()
            for (d in banners) {
                when {
                    // The first matching flag wins, so a banner is placed in one group only.
                    d.isHotTopBanner -> hotTopBanners.add(d)
                    d.isHotLeftBanner -> hotLeftBanners.add(d)
                    d.isHotRightBanner -> hotRightBanners.add(d)
                }
            }
        }
        if (hotTopBanners.isNotEmpty()) {
            datas.add(0, hotTopBanners)
        }
        if (hotLeftBanners.isNotEmpty()) {
            datas.add(7.coerceAtMost(datas.size), hotLeftBanners)
        }
        if (hotRightBanners.isNotEmpty()) {
            datas.add(8.coerceAtMost(datas.size), hotRightBanners)
        }
    }

    override fun loadData(page: Int, type: Int) {
        viewModelScope.launch {
            val httpMain = ApiRequest.get("room/GetHotLiveNewSortV2")
                .put("tabId", tabId)
                .put("page", page)
                .fetch(ResponseParser.wrap<RoomPage>(typeOf<RoomPage>().javaType))
                .onErrorReturn {
                    ErrorHandler.handle(it)
                    // A failed room request gives an empty page, so the screen still finishes
                    // loading.
                    RoomPage(1, arrayListOf<AnchorProfile>())
                }
                .async(this)
            // Banners are only requested on a refresh (type 0)
            val httpCarousel = when (type) {
                0 -> {
                    HttpWrapper.fetchLivingAdv(0)
                        .fetch(ResponseParser.wrap<List<BannerInfo>>(typeOf<List<BannerInfo>>().javaType))
                        .onErrorReturnItem(arrayListOf())
                        .async(this)
                }
                else -> null
            }
            // Both requests are already running, so awaiting them in turn costs no extra wait.
            val pageInfo = httpMain.await()
            val banners = httpCarousel?.await()

            setPageCount(pageInfo.totalPage)

            val datas = arrayListOf<Any>()
            datas.addAll(pageInfo.list!!)
            when (type) {
                // Type 2 gets no banner groups at all, not even previously stored ones.
                2 -> {}
                else -> sortBanners(banners, datas)
            }
            // The first page opens with the mini-games (1) and leaderboards (2) cards, after the top banner.
            if (page == 1) datas.addAll(if (datas.firstOrNull() === hotTopBanners) 1 else 0, listOf(1, 2))
            // Hands the page number and the built list to ListViewModel.
            onLoaded(page, datas)
        }
    }
}

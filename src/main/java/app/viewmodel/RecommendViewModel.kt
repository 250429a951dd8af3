/*
 * Holds the live page's recommended rooms and category banners as LiveData, each reloaded only as
 * often as its guard allows.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evleto.live.model.BannerInfo as AdvInfo2
import com.evleto.live.model.RoomInfo
import live.http.HttpWrapper
import app.net.ApiRequest
import app.rx.bind
import viewmodel.BaseViewModel

/**
 * 直播页viewmodel
 */
class RecommendViewModel(app: Application) : BaseViewModel(app) {
    /**
     * 推荐列表数据
     */
    val recommendRooms = MutableLiveData<List<RoomInfo>>()
    /**
     * 分类列表
     */
    val liveCategories = MutableLiveData<List<AdvInfo2>>()
    /**
     * 上一次请求的时间戳
     */
    private var lastRequestTime: Long = 0

    /**
     * 加载分类列表
     */
    fun loadCategories() {
        // A failed load sets an empty list, so this guard lets the next call retry.
        if (liveCategories.value?.isNotEmpty() == true) return
        HttpWrapper.fetchLivingAdv(1)
                .parse<List<AdvInfo2>>()
                .onErrorReturnItem(arrayListOf())
                .bind(this)
                .subscribe {
                    liveCategories.value = it
                }
    }

    /**
     * 加载推荐列表，如果3分钟之内重复加载，将被屏蔽
     */
    fun loadRecommend() {
        // Skips only when the last request began at most 180000 ms ago and rooms are already
        // shown. For example, a call 120 s after a load is skipped, one at 200 s reloads, and an
        // empty list always reloads.
        if (System.currentTimeMillis() - lastRequestTime <= 3 * 60 * 1000 && recommendRooms.value?.isNotEmpty() == true)
            return  // 忽略重传
        lastRequestTime = System.currentTimeMillis()
        ApiRequest.post("https://proxy.api.example/v1/liveRecommend")
                .parse<List<RoomInfo>>()
                .bind(this)
                .subscribe({
                    recommendRooms.value = it
                }, {})
    }
}

/*
 * Loads the live room's current information and a pool of announcement texts, then hands out a
 * random announcement. init fetches both concurrently. The texts are kept in an in-memory list
 * that getRandomNotice reuses, and it fetches again only while that list is empty.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.error.ErrorHandler
import com.evleto.live.model.NoticeInfo
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.async
import rxhttp.onErrorReturnItem
import rxhttp.tryAwait
import viewmodel.BaseViewModel
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.param.RxHttp
import java.util.Collections
import kotlin.random.Random
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LivePreviewVM(
    app: Application
) : BaseViewModel(app) {
    val roomInfoLiveData = MutableLiveData<NoticeInfo>()
    private val announcements = mutableListOf<String>()
    val currentRoomInfo: NoticeInfo? get() = roomInfoLiveData.getValue()
    val pageNumberLiveData = MutableLiveData<Int>(1)

    override fun init() {
        viewModelScope.launch {
            // A failed config load yields an empty list, which leaves the cache empty so that
            // getRandomNotice will retry.
            val announcementsDeferred = RxHttp.get("LIVing/GetRoomAnnouncementConfig")
                .toAwait(SmartParser.wrap<List<String>>(typeOf<List<String>>().javaType))
                .onErrorReturnItem(Collections.emptyList())
                .async(this)
            val roomInfoDeferred = RxHttp.get("/Living/GetMyLiveingInfo")
                .add("useridx", UserSession2.get().idx)
                .toAwait(SmartParser.wrap<NoticeInfo>(typeOf<NoticeInfo>().javaType))
                .async(this)

            val notices = announcementsDeferred.await()
            // If the room info request fails, the error is handled and roomInfoLiveData keeps its
            // previous value.
            val roomInfo = roomInfoDeferred.tryAwait {
                ErrorHandler.handle(it)
            }
            announcements.addAll(notices)
            roomInfo?.let(roomInfoLiveData::setValue)
        }
    }

    suspend fun getRandomNotice(): String {
        // 优先使用内存缓存
        if(announcements.isEmpty()) {
            val noticeConfig = RxHttp.get("LIVing/GetRoomAnnouncementConfig")
                .toAwait(SmartParser.wrap<List<String>>(typeOf<List<String>>().javaType))
                .onErrorReturnItem(Collections.emptyList())
                .await()
            announcements.addAll(noticeConfig)
        }
        // Picks an index from 0 until size, so three cached texts give 0, 1 or 2; with no texts
        // even after the refetch, an empty string is returned.
        return announcements.takeIf(List<String>::isNotEmpty)
            ?.get(Random.nextInt(announcements.size)) ?: ""
    }
}

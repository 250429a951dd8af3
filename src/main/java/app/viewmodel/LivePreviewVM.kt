@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x_2
import app.error.ErrorHandler
import com.evleto.live.model.NoticeInfo
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch
import mf.a
import mf.b
import mf.d
import mf.h
import viewmodel.BaseViewModel
import vf.c_2
import vf.r_2
import java.util.Collections
import kotlin.random.Random
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LivePreviewVM(
    app: Application
) : BaseViewModel(app) {
    val roomInfoLiveData = x_2<NoticeInfo>()
    private val announcements = mutableListOf<String>()
    val currentRoomInfo: NoticeInfo? get() = roomInfoLiveData.e()
    val pageNumberLiveData = x_2<Int>(1)

    override fun init() {
        viewModelScope.launch {
            val announcementsDeferred = r_2.b("LIVing/GetRoomAnnouncementConfig")
                .a(c_2.a<List<String>>(typeOf<List<String>>().javaType))
                .d(Collections.emptyList())
                .b(this)
            val roomInfoDeferred = r_2.b("/Living/GetMyLiveingInfo")
                .N("useridx", UserSession2.get().idx)
                .a(c_2.a<NoticeInfo>(typeOf<NoticeInfo>().javaType))
                .b(this)

            val notices = announcementsDeferred.await()
            val roomInfo = roomInfoDeferred.h {
                ErrorHandler.handle(it)
            }
            // Entries are only ever appended, never replaced.
            announcements.addAll(notices)
            // A null roomInfo leaves roomInfoLiveData unchanged.
            roomInfo?.let(roomInfoLiveData::m)
        }
    }

    /**
     * The config is refetched only while the cache is empty, so an empty server list means a
     * request on every call.
     */
    suspend fun getRandomNotice(): String {
        // 优先使用内存缓存
        if(announcements.isEmpty()) {
            val noticeConfig = r_2.b("LIVing/GetRoomAnnouncementConfig")
                .a(c_2.a<List<String>>(typeOf<List<String>>().javaType))
                .d(Collections.emptyList())
                .a()
            announcements.addAll(noticeConfig)
        }
        // nextInt(size) picks an index in 0 until size. takeIf skips the call on an empty list,
        // because nextInt(0) throws, and "" is returned instead.
        return announcements.takeIf(List<String>::isNotEmpty)
            ?.get(Random.nextInt(announcements.size)) ?: ""
    }
}

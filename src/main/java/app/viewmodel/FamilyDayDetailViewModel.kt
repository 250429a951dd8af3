/*
 * Builds a family's daily ranking list by combining two requests for the same room, date and type.
 * The anchor-rank request and the live-day list request run at the same time in viewModelScope.
 * The list is sorted by RankItem's own ordering, and each entry takes its rank from the anchor map
 * before rankList is set.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evleto.live.model.RankItem
import com.evleto.live.model.RankItem2
import kotlinx.coroutines.launch
import com.evleto.live.model.PageResult
import rxhttp.async
import rxhttp.newAwait
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser
import viewmodel.BaseViewModel
import java.util.Collections
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FamilyDayDetailViewModel(app: Application) : BaseViewModel(app) {

    val rankList = MutableLiveData<List<RankItem>>()

    fun loadRank(type: Int, date: String, roomId: Long) {
        viewModelScope.launch {
            // Ranks of the room's anchors keyed by user idx, an empty map on failure
            val rankRequest =
                RxHttp.postForm("room/GetAuchorRank_ByRoomid")
                    .add("roomid", roomId)
                    .add("date", date)
                    .add("type", type)
                    .toAwait(SmartParser.wrap<PageResult<RankItem2>>(typeOf<PageResult<RankItem2>>().javaType))
            // Wraps the rank call so that a failure yields an empty map instead of an error, in
            // which case every entry ends up with rank 0.
            val usersGiftRank =
                    newAwait { rankRequest.await().list.associate { Pair(it.userIdx,it.row)} }
                    .onErrorReturnItem(LinkedHashMap())
                    .async(this)

            val familyLiveDay =
                    RxHttp.postForm("/Room/getFamliyLiveDay")
                        .add("useridx", roomId)
                        .add("type", type)
                        .add("daytime",date)
                    .toAwait(SmartParser.wrap<List<RankItem>>(typeOf<List<RankItem>>().javaType))
                    .async(this)

            val ranks = usersGiftRank.await()
            // A failed live-day request is reported and leaves rankList unchanged.
            familyLiveDay.tryAwait {
                app.error.ErrorHandler.report(it)
            }?.let { list ->
                Collections.sort(list)
                list.forEach {
                    // Users missing from the map get 0; for example, the map {7→1, 9→2} gives
                    // userIdx 9 rank 2 and userIdx 5 rank 0.
                    it.rank = ranks[it.userIdx] ?: 0
                }
                rankList.value = list
            }
        }
    }
}

/*
 * Loads the user's followed anchors and splits them, for the selected group, into all, online and
 * offline lists, each published through its own LiveData. loadData fetches the full anchor list
 * and hands it to updateOnlineList. updateOnlineList refills the inherited list and then re-runs
 * loadGroupInfo with the current groupId. For group -1, loadGroupInfo uses the loaded anchors
 * directly. For any other group it fetches that group's members and keeps only loaded anchors with
 * a matching userIdx. Either path ends in updateAllList, so group filtering only has anchors to
 * match once loadData has filled the list.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evleto.live.model.PageResult
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.FriendGroup
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch
import com.rxjava.rxlife.lifeOnMain
import rxhttp.toAwait
import rxhttp.async
import rxhttp.onErrorReturnItem
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.param.RxHttp
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FollowAnchorViewModel(application: Application) : ListViewModel<AnchorProfile>(application) {
    /**
     * Selected group, where -1 means all groups. It is only changed by loadGroupInfo, and the
     * response callback compares against it to drop replies for a group that is no longer
     * selected.
     */
    var groupId: Int = -1
        private set
    val onlineLiveData = MutableLiveData<MutableList<AnchorProfile>>()
    val offlineLiveData = MutableLiveData<MutableList<AnchorProfile>>()
    val allLiveData = MutableLiveData<MutableList<AnchorProfile>>()

    /**
     * Falls back to a new empty list while the LiveData has no value; that list is only kept once
     * updateAllList sets it back.
     */
    private val allValue: MutableList<AnchorProfile>
        get() = allLiveData.value ?: ArrayList()

    val onlineValue: MutableList<AnchorProfile>
        get() = onlineLiveData.value ?: ArrayList()

    val offlineValue: MutableList<AnchorProfile>
        get() = offlineLiveData.value ?: ArrayList()

    private fun updateOnlineList(list: List<AnchorProfile>) {
        val listValue = listValue

        // Refills the inherited list in place, then republishes the same instance.
        listValue.clear()
        listValue.addAll(list)

        itemsLiveData.setValue(listValue)

        // Reapplies the current group filter, so the all/online/offline lists follow the new data.
        loadGroupInfo(groupId)
    }

    private fun updateAllList(list: List<AnchorProfile>) {
        val allValue = allValue

        allValue.clear()
        allValue.addAll(list)
        allLiveData.setValue(allValue)

        // Online and offline lists are cleared before the split, so nothing from a previous group
        // survives.
        val onlineValue = onlineValue
        onlineValue.clear()
        
        val offlineValue = offlineValue
        offlineValue.clear()

        for (profile in list) {
            // For example, three anchors with one marked offline give online 2 and offline 1.
            if (profile.isOffline) {
                offlineValue.add(profile)
            } else {
                onlineValue.add(profile)
            }
        }
        onlineLiveData.setValue(onlineValue)
        offlineLiveData.setValue(offlineValue)
    }

    /**
     * 请求单个分组信息
     */
    fun loadGroupInfo(gid: Int) {
        groupId = gid

        // -1 表示全部分组
        if (gid == -1) {
            // The all-groups case needs no request and finishes synchronously.
            updateAllList(listValue)

            return
        }

        // A failed request becomes an empty list, so the group then shows no anchors rather than
        // the previous ones.
        RxHttp
                .postForm("Fans/GetGroupInfoList")
                .add("useridx", UserSession2.get().idx)
                .add("gid", gid)
                .toObservable<PageResult<FriendGroup>>(typeOf<PageResult<FriendGroup>>().javaType)
                .map(FollowAnchorListMapper)
                .onErrorReturnItem(ArrayList())
                .lifeOnMain(this)
                .subscribe(
                Consumer { list ->
                    if (groupId != gid) return@Consumer
                    // Keeps the order of the loaded anchors. An anchor whose userIdx appears twice
                    // in the group response is added twice.
                    val toList = ArrayList<AnchorProfile>()
                    for (anchor in listValue) {
                        for (friendGroup in list) {
                            if (anchor.userIdx == friendGroup.userIdx) {
                                toList.add(anchor)
                            }
                        }
                    }
                    updateAllList(toList)
                })
    }

    override fun loadData(page: Int, mode: Int) {
        // A request error yields an empty list, so the published list is cleared rather than left
        // unchanged.
        viewModelScope.launch {
            val list = 
                RxHttp
                .postForm("/Fans/GetMyOnlineFriendsList")
                .add("userIdx", UserSession2.get().idx)
                .add("newversion", 1)
                .toAwait(SmartParser.wrap<MutableList<AnchorProfile>>(typeOf<MutableList<AnchorProfile>>().javaType))
                .onErrorReturnItem(ArrayList<AnchorProfile>())
                .async(this)
                .await()
            
            // Mode 0 keeps every anchor. Any other value first drops experience-room and rich-club
            // entries.
            if (mode == 0) {
                updateOnlineList(list)
            } else {
                val toMutableList = list.toMutableList()
                toMutableList.removeAll { it.isExperienceRoom || it.isRichClub }
                updateOnlineList(toMutableList)
            }
        }
    }
}

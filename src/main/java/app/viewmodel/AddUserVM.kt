/*
 * Builds the list of online friends not yet in a group, and removes users from that group. init
 * sends two requests concurrently, one for the current user's online friends and one for the
 * members of the group in groupId. It then publishes the friends who are absent from the group
 * through membersLiveData. groupId is read by both init and kickMember, so setGroupId must be
 * called first. kickMember edits the list exposed by members and republishes it.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.device.ToastUtils
import app.error.ErrorHandler
import com.evleto.live.model.PageResult
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.FriendGroup
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.toAwait
import rxhttp.async
import rxhttp.newAwait
import rxhttp.onErrorReturnItem
import rxhttp.tryAwait
import viewmodel.BaseViewModel
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AddUserVM(
    application: Application,
) : BaseViewModel(application) {
    private var groupId = 0
    val membersLiveData = MutableLiveData<MutableList<AnchorProfile>>()

    override fun init() {
        viewModelScope.launch {
            val roomUsersDeferred = RxHttp.postForm("/Fans/GetMyOnlineFriendsList")
                .add("userIdx", UserSession2.get().idx)
                .add("newversion", 1)
                .toAwait(SmartParser.wrap<List<AnchorProfile>>(typeOf<List<AnchorProfile>>().javaType))
                .async(this)

            val groupListAwait = RxHttp.postForm("Fans/GetGroupInfoList")
                .add("useridx", UserSession2.get().idx)
                .add("gid", groupId)
                .toAwait(SmartParser.wrap<PageResult<FriendGroup>>(typeOf<PageResult<FriendGroup>>().javaType))
            // Extracting list inside newAwait puts both a failed request and a failed extraction
            // under onErrorReturnItem, so the group counts as empty and every online friend stays
            // a candidate.
            val groupDataDeferred = newAwait { groupListAwait.await().list }
                .onErrorReturnItem(ArrayList())
                .async(this)

            val groupUsers = groupDataDeferred.await()
            // On failure the error goes to ErrorHandler with the load-failure message and tryAwait
            // yields null, so nothing is published.
            val roomUsers = roomUsersDeferred.tryAwait { error ->
                ErrorHandler.handleWithMessage(error, Utils.getApp().getString(StringRes.friendsLoadFailed))
            }

            roomUsers?.let { usersList ->
                val candidates = members.apply {
                    clear()
                    for (roomUser in usersList) {
                        // A friend is kept only if no group member shares their userIdx; with
                        // friends 1, 2 and 3 and member 2, the candidates are 1 and 3.
                        if (roomUser.userIdx !in groupUsers.map { it.userIdx })
                            add(roomUser)
                    }
                }
                membersLiveData.setValue(candidates)
            }

        }
    }

    /**
     * Returns the list stored in membersLiveData, so edits through it change what observers hold;
     * when no value has been set yet, it returns a new list that is not stored.
     */
    val members: MutableList<AnchorProfile>
        get() = membersLiveData.getValue() ?: mutableListOf()

    fun kickMember(userIdx: Long) {
        RxHttp.postForm("Fans/GroupUserPut")
            .add("action", 1)
            .add("useridx", UserSession2.get().idx)
            .add("uidx", userIdx)
            .add("id", groupId)
            .toObservable<String>(typeOf<String>().javaType)
            .lifeOnMain(this)
            .subscribe(
                Consumer {
                    // 更新本地列表
                    val currentList = members
                    val iterator = currentList.iterator()
                    while (iterator.hasNext()) {
                        // Only the first entry with this userIdx is removed, and the list is
                        // republished only in that case; the toast below shows on every success.
                        if (iterator.next().userIdx == userIdx) {
                            iterator.remove()
                            membersLiveData.setValue(currentList)
                            break
                        }
                    }
                    ToastUtils.showToast(Utils.getApp().getString(StringRes.memberRemoved))
                },
                Consumer { error ->
                    ErrorHandler.handleWithMessage(error, Utils.getApp().getString(StringRes.memberRemoveFailed))
                }
            )
    }

    fun setGroupId(groupId: Int) {
        this.groupId = groupId
    }
}

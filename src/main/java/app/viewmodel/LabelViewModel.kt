/*
 * Loads and edits the members of one follow group. loadUsers starts the friends request and the
 * group request side by side in viewModelScope, waits for both, and keeps only the friends whose
 * userIdx appears in the group. The result is published through users. removeUser sends the
 * labelId saved by the last loadUsers, so loadUsers must run first. On success it drops the user
 * from the current list.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device.ToastUtils
import app.error.ErrorHandler
import app.res.R
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.FriendGroup
import com.evleto.live.model.PageResult
import com.evleto.live.model.UserSession2
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import rxhttp.async
import rxhttp.newAwait
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser
import viewmodel.BaseViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The members of one follow group (label): the user's friends whose idx the group lists.
 */
class LabelViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set by loadUsers and sent as "id" by removeUser; it is 0 until loadUsers has run.
     */
    private var labelId = 0
    val users = MutableLiveData<MutableList<AnchorProfile>>()

    fun loadUsers(labelId: Int) {
        this.labelId = labelId
        viewModelScope.launch {
            // async starts this request at once, so it runs while the group request below is built
            // and awaited.
            val friendsDeferred = RxHttp.postForm("/Fans/GetMyOnlineFriendsList")
                .add("userIdx", UserSession2.get().idx)
                .add("newversion", 1)
                .toAwait(SmartParser.wrap<List<AnchorProfile>>(typeOf<List<AnchorProfile>>().javaType))
                .async(this)

            val groupAwait = RxHttp.postForm("Fans/GetGroupInfoList")
                .add("useridx", UserSession2.get().idx)
                .add("gid", labelId)
                .toAwait(SmartParser.wrap<PageResult<FriendGroup>>(typeOf<PageResult<FriendGroup>>().javaType))
            // A group that fails to load counts as empty.
            val groupDeferred = newAwait { groupAwait.await().list }
                .onErrorReturnItem(ArrayList())
                .async(this)

            // For example, friends with userIdx 1, 2 and 3 and a group listing 2, 3 and 5 give
            // users [2, 3]; 5 is dropped because it is not a friend. The set also merges duplicate
            // ids.
            val memberIds = groupDeferred.await().map { it.userIdx }.toSet()
            // tryAwait yields null on failure, after the error handler has shown the load-failed
            // message.
            val friends = friendsDeferred.tryAwait { error ->
                ErrorHandler.handleWithMessage(error, Utils.getApp().getString(StringRes.friendsLoadFailed))
            }
            // When the friends fail to load, users keeps its current list.
            friends?.let { list ->
                users.setValue(list.filterTo(ArrayList()) { it.userIdx in memberIds })
            }
        }
    }

    /**
     * Takes the user out of the label (GroupUserPut action 2; action 1 puts one in), then out of
     * the shown list.
     */
    fun removeUser(userIdx: Long) {
        // lifeOnMain ties the call to this view model and delivers its result on the main thread,
        // where setValue may be called.
        RxHttp.postForm("Fans/GroupUserPut")
            .add("action", 2)
            .add("useridx", UserSession2.get().idx)
            .add("uidx", userIdx)
            .add("id", labelId)
            .toObservable<String>(typeOf<String>().javaType)
            .lifeOnMain(this)
            .subscribe(
                Consumer {
                    // Before any load has finished, value is null and an empty list stands in.
                    val current = users.value ?: mutableListOf()
                    if (current.removeAll { user -> user.userIdx == userIdx }) {
                        // The same list instance is set again so that observers see the removal.
                        users.setValue(current)
                    }
                    // The toast shows after any successful call, even when the user was not in the
                    // shown list.
                    ToastUtils.showToast(Utils.getApp().getString(R.string.memberRemoved))
                },
                Consumer { error ->
                    ErrorHandler.handleWithMessage(error, Utils.getApp().getString(R.string.memberRemoveFailed))
                }
            )
    }
}

@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x_2
import app.device.ToastUtils
import app.error.ErrorHandler
import app.page.PageResult
import app.res.StringRes
import com.blankj.utilcode.util.j_2
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.FriendGroup
import com.evleto.live.model.UserSession2
import kotlinx.coroutines.launch
import mb.i
import mf.a
import mf.b
import mf.c
import mf.d
import mf.h
import viewmodel.BaseViewModel
import vf.c_2
import vf.r_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AddUserVM(
    application: Application,
) : BaseViewModel(application) {
    /**
     * init and kickMember send whatever groupId holds when they run. It stays 0 until setGroupId
     * is called.
     */
    private var groupId = 0
    val membersLiveData = x_2<MutableList<AnchorProfile>>()

    override fun init() {
        viewModelScope.launch {
            val roomUsersDeferred = r_2.d("/Fans/GetMyOnlineFriendsList")
                .M("userIdx", UserSession2.get().idx)
                .M("newversion", 1)
                .a(c_2.a<List<AnchorProfile>>(typeOf<List<AnchorProfile>>().javaType))
                .b(this)

            val groupListAwait = r_2.d("Fans/GetGroupInfoList")
                .M("useridx", UserSession2.get().idx)
                .M("gid", groupId)
                .a(c_2.a<PageResult<FriendGroup>>(typeOf<PageResult<FriendGroup>>().javaType))
            // Group members are awaited before the friend list so they are ready when friends are
            // filtered.
            val groupDataDeferred = c { groupListAwait.a().list }
                .d(ArrayList())
                .b(this)

            val groupUsers = groupDataDeferred.await()
            val roomUsers = roomUsersDeferred.h { error ->
                ErrorHandler.handleWithMessage(error, j_2.a().getString(StringRes.friendsLoadFailed))
            }

            // When roomUsers is null, membersLiveData keeps its current list.
            roomUsers?.let { usersList ->
                val candidates = members.apply {
                    clear()
                    for (roomUser in usersList) {
                        // Friends already in the group are skipped. groupUsers.map is rebuilt for
                        // every friend, so the cost grows with friends times group size.
                        if (roomUser.userIdx !in groupUsers.map { it.userIdx })
                            add(roomUser)
                    }
                }
                membersLiveData.m(candidates)
            }

        }
    }

    val members: MutableList<AnchorProfile>
        get() = membersLiveData.e() ?: mutableListOf()

    /**
     * Only the first entry with this userIdx is removed, and the list is republished only when one
     * matched. The toast shows on success even if nothing matched locally.
     */
    fun kickMember(userIdx: Long) {
        r_2.d("Fans/GroupUserPut")
            .M("action", 1)
            .M("useridx", UserSession2.get().idx)
            .M("uidx", userIdx)
            .M("id", groupId)
            .m<String>(typeOf<String>().javaType)
            .i(this)
            .c(
                bc.d_2 {
                    // 更新本地列表
                    val currentList = members
                    val iterator = currentList.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().userIdx == userIdx) {
                            iterator.remove()
                            membersLiveData.m(currentList)
                            break
                        }
                    }
                    ToastUtils.showToast(j_2.a().getString(StringRes.memberRemoved))
                },
                bc.d_2 { error ->
                    ErrorHandler.handleWithMessage(error, j_2.a().getString(StringRes.memberRemoveFailed))
                }
            )
    }

    fun setGroupId(groupId: Int) {
        this.groupId = groupId
    }
}

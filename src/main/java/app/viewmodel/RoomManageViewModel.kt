@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.ApiRequest
import com.evleto.live.model.RoomMember
import com.evleto.live.model.UserSession2
import scope.execute
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The administrators of the user's own live room.
 */
class RoomManageViewModel(app: Application) : ListViewModel<RoomMember>(app) {

    val rooms: MutableLiveData<MutableList<RoomMember>>
        get() = listLiveData

    val members: MutableList<RoomMember>
        get() = list

    /**
     * Drops a member whose removal the server has confirmed.
     */
    fun removeMember(member: RoomMember) {
        val items = list
        items.remove(member)
        listLiveData.value = items
    }

    /**
     * The request has no paging, so every call fetches the whole list.
     */
    override fun loadData(page: Int, pageSize: Int) {
        ApiRequest.instance
            .get("/Living/GetRoomAdministrator")
            .addParam("roomid", UserSession2.get().roomId)
            .converter(typeOf<List<RoomMember>>().javaType)
            .execute<List<RoomMember>>(this)
            .subscribe(
                { onLoaded(page, it) },
                { onError(page, it) }
            )
    }
}

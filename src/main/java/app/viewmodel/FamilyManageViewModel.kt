/*
 * Manages the administrators of one room: loadData fetches the administrator list for roomId and
 * hands it to the inherited paging flow, and removeAdministrator asks the server to drop one
 * member, then removes that member from the local list. Both requests are scoped to this view
 * model through execute(this), and roomId must be set before either call.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.device.ToastUtils
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.RoomMember
import com.evleto.live.model.UserSession2
import app.error.ErrorHandler
import io.reactivex.rxjava3.functions.Consumer
import app.net.ApiRequest
import scope.execute
import viewmodel.ListViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FamilyManageViewModel(app: Application) : ListViewModel<RoomMember>(app) {
    val name = MutableLiveData<String>("")
    val subtitle = MutableLiveData<String>("")
    val tip = MutableLiveData<String>("")
    /**
     * Sent as roomid by both requests; while it is still 0, both requests go out with room 0.
     */
    var roomId: Long = 0

    fun removeAdministrator(familyManage: RoomMember) {
        ApiRequest.instance
            .post("/Living/DelRoomAdministrator")
            .addParam("roomid", roomId)
            .addParam("useridx", familyManage.useridx)
            .addParam("fromidx", UserSession2.get().idx)
            .converter(typeOf<String>().javaType)
            .execute<String>(this)
            .subscribe(
            {
                // The member is removed from the local list only after the server call succeeds,
                // matched by equality, and the list is then posted so observers redraw without a
                // reload.
                val items = list
                items.remove(familyManage)
                listLiveData.postValue(items)
                ToastUtils.showToast(Utils.getApp().getString(StringRes.remove_admin_success))
            }, FamilyErrorConsumer
        )
    }

    /**
     * page and pageSize are not sent; type 1 is passed with roomId, and the reply is still routed
     * through onLoaded or onError with the requested page.
     */
    override fun loadData(page: Int, pageSize: Int) {
        ApiRequest.instance
            .get("/Living/GetRoomAdministrator")
            .addParam("roomid", roomId)
            .addParam("type", 1)
            .converter(typeOf<List<RoomMember>>().javaType)
            .execute<List<RoomMember>>(this)
            .subscribe(
                { onLoaded(page, it) },
                { onError(page, it) }
            )
    }

    /**
     * A stateless singleton, so one instance serves every removal; the failure text is resolved
     * only when an error arrives.
     */
    object FamilyErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            val string = Utils.getApp().getString(StringRes.remove_admin_failed)
            ErrorHandler.handle(it, string)
        }
    }
}

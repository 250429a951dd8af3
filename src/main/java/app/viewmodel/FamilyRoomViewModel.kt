/*
 * Loads the family room for userIdx into LiveData and offers an upload of a family head picture.
 * onInit fetches the room and splits it into the whole object, its notice text and its member
 * list. Load errors are reported with the localized load-failed message.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.FamilyMembers
import com.evleto.live.model.UserProfile7
import com.evleto.live.model.UserSession
import com.rxjava.rxlife.ObservableLife
import app.rx.bindRequest
import res.R
import viewmodel.BaseViewModel
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FamilyRoomViewModel(app:Application) : BaseViewModel(app) {

    /**
     * Read by onInit as the useridx parameter, so assign it before onInit runs.
     */
    var userIdx = 0L

    val roomInfo = MutableLiveData<FamilyMembers>()
    val familyNotice = MutableLiveData<String>()
    var familyMembers = MutableLiveData<List<UserProfile7>>()
        private set

    override fun onInit() {
        rxhttp.wrapper.param.RxHttp.get("/Room/GetMyRoomInfo")
            .add("useridx", userIdx)
            .toObservable<FamilyMembers>(typeOf<FamilyMembers>().javaType).bindRequest(this)
            .subscribe({ familyRoom ->
                roomInfo.value = familyRoom
                familyNotice.value = familyRoom.familyInfo.notice
                familyMembers.value = familyRoom.familyUserList
            },ErrorHandler)
    }

    /**
     * Returns the bound observable without subscribing, so the caller must subscribe to start the
     * upload; the upload is keyed by the session user's idx, sent as roomid.
     */
    fun uploadFamilyHead(file: File): ObservableLife<String> {
        return rxhttp.wrapper.param.RxHttp.postForm("/Living/UploadFamilyHead")
            .add("roomid", UserSession.get().idx)
            .addFile("picture", file)
            .toObservable<String>(typeOf<String>().javaType)
            .bindRequest(this)
    }

    private object ErrorHandler : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            val msg = Utils.getApp().getString(R.string.load_failed)
            app.error.ErrorHandler.reportWithMessage(t, msg)
        }
    }
}

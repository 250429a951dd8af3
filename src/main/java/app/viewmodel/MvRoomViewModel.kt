package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.res.StringRes
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.MvUpPhoneRequest
import com.evleto.live.model.RoomInfo2
import viewmodel.BaseViewModel

class MvRoomViewModel(application: Application) : BaseViewModel(application) {
    // Falls back to a default text while no keyword has been set
    var keyword: String? = null
        @JvmName("keyword") get() = if (field == null) Utils.getApp().getString(StringRes.default_keyword) else field
    /**
     * Starts with an empty list, so the value!! reads below never see null.
     */
    val requestPhonesLiveData: MutableLiveData<MutableList<MvUpPhoneRequest>> = MutableLiveData(ArrayList())

    val roomInfoLiveData: MutableLiveData<RoomInfo2> = MutableLiveData()
        @JvmName("roomInfoLiveData") get

    val requestStates = mutableMapOf<Long, Boolean>()
        @JvmName("requestStates") get
    val lastStates = mutableMapOf<Long, Boolean>()
        @JvmName("lastStates") get

    /**
     * Mute states of the seats' remote streams, by RTC uid.
     */
    val audioMuteStates = mutableMapOf<Int, Boolean>()
    val videoMuteStates = mutableMapOf<Int, Boolean>()

    var selectedIndex = -1

    fun setRoomInfo(mvRoomInfo: RoomInfo2) {
        roomInfoLiveData.value = mvRoomInfo
    }

    fun addRequestPhone(mvRequestUpPhone: MvUpPhoneRequest) {
        // The list is changed in place and set again so observers are notified.
        val list = requestPhonesLiveData.value!!
        list.add(mvRequestUpPhone)
        requestPhonesLiveData.value = list
    }

    fun addRequestPhones(mvRequestUpPhoneList: MutableList<MvUpPhoneRequest>) {
        val list = requestPhonesLiveData.value!!
        list.addAll(mvRequestUpPhoneList)
        requestPhonesLiveData.value = list
    }

    /**
     * Every request from userIdx is removed, not just the first one. The list is reposted even
     * when nothing matched.
     */
    fun removeRequestPhone(userIdx: Long) {
        val list = requestPhonesLiveData.value!!
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            if (request.userIdx == userIdx) {
                iterator.remove()
            }
        }
        requestPhonesLiveData.value = list
    }

    // Getter-style access for the callers written that way; the properties' JVM getters carry
    // their bare names so the two don't clash.
    fun getKeyword() = keyword

    fun getRoomInfoLiveData() = roomInfoLiveData

    fun getRequestStates() = requestStates

    fun getLastStates() = lastStates
}

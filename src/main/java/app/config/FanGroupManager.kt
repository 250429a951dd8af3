package app.config

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.error.ErrorHandler
import com.evleto.live.model.FriendGroup
import com.evleto.live.model.PageResult
import com.evleto.live.model.UserSession2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The signed-in user's follow groups (labels). fetchLabels() loads them (the follow tab does it
 * when created); the group dialogs report a created or renamed group through addLabel/renameLabel
 * after the server has taken it; deleteLabel asks the server and then drops the group here.
 */
@OptIn(ExperimentalStdlibApi::class)
object FanGroupManager {

    private val labelsLiveData = MutableLiveData<List<FriendGroup>>(emptyList())

    @get:JvmName("labelsLiveData")
    val labels: LiveData<List<FriendGroup>>
        get() = labelsLiveData

    @JvmStatic
    fun getLabels(): LiveData<List<FriendGroup>> = labelsLiveData

    /** gid 0 asks for the groups themselves rather than one group's members; a failure keeps the current list. */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun fetchLabels() {
        RxHttp.postForm("Fans/GetGroupInfoList")
            .add("useridx", UserSession2.get().idx)
            .add("gid", 0)
            .toObservable<PageResult<FriendGroup>>(typeOf<PageResult<FriendGroup>>().javaType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ labelsLiveData.value = it.list ?: emptyList() }, {})
    }

    @JvmStatic
    fun addLabel(label: FriendGroup) {
        labelsLiveData.value = current() + label
    }

    /** Replaces the group with the same id. */
    @JvmStatic
    fun renameLabel(label: FriendGroup) {
        labelsLiveData.value = current().map { if (it.id == label.id) label else it }
    }

    /** action 3 deletes (GroupInfoPut: 1 creates, 2 renames). */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun deleteLabel(id: Int) {
        RxHttp.postForm("Fans/GroupInfoPut")
            .add("useridx", UserSession2.get().idx)
            .add("action", 3)
            .add("id", id)
            .toObservable<String>(typeOf<String>().javaType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                labelsLiveData.value = current().filter { it.id != id }
            }, { ErrorHandler.handle(it) })
    }

    private fun current(): List<FriendGroup> = labelsLiveData.value ?: emptyList()
}

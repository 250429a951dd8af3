@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.log.logError
import app.rx.bindLife
import app.rx.bindLifeOnMain
import com.evleto.live.model.LabelItem
import com.evleto.live.model.UserProfile2
import com.evleto.live.model.UserSession
import com.rxjava.rxlife.ObservableLife
import java.util.Collections
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import mf.a
import mf.d
import viewmodel.BaseViewModel

/***
 * 主播开播介绍
 */
class AnchorProfileVM(application: Application) : BaseViewModel(application) {
    val profileLiveData = MutableLiveData(UserProfile2())///存储一个实际的副本,有个默认值
    private val configLabelCache = LinkedHashMap<Int,MutableList<LabelItem>>()

    override fun onInit() {
        vf.r_2.j.d("UserInfo/getLiveAnchorBase")
            .M("useridx", UserSession.get().idx)
            .m<UserProfile2>(typeOf<UserProfile2>().javaType)
            .bindLife(this)
            .subscribe({
                profileLiveData.value=it
            }, { it.logError() })
    }

    /**
     * Never null: returns a fresh default if the LiveData holds no value.
     */
    fun getProfile()= profileLiveData.value ?: UserProfile2()

    suspend fun getConfigLabels(labelType:Int): List<LabelItem> {
        // The list for this type is stored first and then returned after the fetch, because the
        // loop below appends into this same instance through getOrPut.
        val list = configLabelCache.getOrPut(labelType){ ArrayList() }
        // A non-empty list means the labels were fetched before. An empty result sends the request
        // again on every call.
        if (list.isNotEmpty())return list
        vf.r_2.j.b("UserInfo/getliveAnchorBaseConfig")
            .a(vf.c_2.a_5.a<List<LabelItem>>(typeOf<List<LabelItem>>().javaType))
            .d(Collections.emptyList())
            .a()
            .forEach {
                // One response fills the lists for every type, so later calls for other types skip
                // the request.
                configLabelCache.getOrPut(it.type){ ArrayList() }.add(it)
            }
        return list
    }

    fun saveProfile(status:Int?=null): ObservableLife<String> {
        val old = getProfile()
        // A null status keeps the stored one.
        val s = status ?: old.status

        return vf.r_2.j.d("UserInfo/upliveAnchorBase")
            .M("useridx", UserSession.get().idx)
            .M("status",s)
            .M("height",old.height)
            .M("weight",old.weight)
            .M("talent",old.talent?.joinToString { it.ids.toString() }.orEmpty())
            .M("hobby",old.hobby?.joinToString { it.ids.toString() }.orEmpty())
            .m<String>(typeOf<String>().javaType)
            .observeOn(xb.c_2.e())
            .doOnNext {
                // The local status changes only after the server answers.
                old.status = s
            }.bindLifeOnMain(this)
    }

    fun editProfile(anchorProfile: UserProfile2){
        anchorProfile.isEditing = true
        profileLiveData.value = anchorProfile
    }
}

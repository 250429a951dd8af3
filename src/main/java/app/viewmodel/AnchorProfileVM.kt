/*
 * Loads the signed-in user's anchor profile on init into profileLiveData, lets a screen swap in an
 * edited copy through editProfile, and posts that profile's fields back with saveProfile. Label
 * options come from one config request and are grouped by item type in configLabelCache.
 * saveProfile sends whatever getProfile returns when it is called, so any edit must be published
 * before saving.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.error.logError
import app.rx.bindLife
import app.rx.bindLifeOnMain
import com.evleto.live.model.LabelItem
import com.evleto.live.model.UserProfile2
import com.evleto.live.model.UserSession
import com.rxjava.rxlife.ObservableLife
import java.util.Collections
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.onErrorReturnItem
import viewmodel.BaseViewModel

/***
 * 主播开播介绍
 */
class AnchorProfileVM(application: Application) : BaseViewModel(application) {
    /**
     * The default instance means observers and getProfile see a non-null profile before the first
     * load finishes.
     */
    val profileLiveData = MutableLiveData(UserProfile2())///存储一个实际的副本,有个默认值
    /**
     * Keyed by label type; one config response fills the buckets of every type it contains.
     */
    private val configLabelCache = LinkedHashMap<Int,MutableList<LabelItem>>()

    override fun onInit() {
        rxhttp.wrapper.param.RxHttp.postForm("UserInfo/getLiveAnchorBase")
            .add("useridx", UserSession.get().idx)
            .toObservable<UserProfile2>(typeOf<UserProfile2>().javaType)
            .bindLife(this)
            .subscribe({
                profileLiveData.value=it
            }, { it.logError() })
    }

    fun getProfile()= profileLiveData.value ?: UserProfile2()

    /**
     * The empty bucket is inserted first and returned by reference, so the forEach fills it in
     * place. Example: asking for type 2 when the response holds types 1 and 2 fills both buckets,
     * and a later call for type 1 returns from cache. A failed request yields an empty list,
     * leaving the bucket empty so the next call retries.
     */
    suspend fun getConfigLabels(labelType:Int): List<LabelItem> {
        val list = configLabelCache.getOrPut(labelType){ ArrayList() }
        if (list.isNotEmpty())return list
        rxhttp.wrapper.param.RxHttp.get("UserInfo/getliveAnchorBaseConfig")
            .toAwait(rxhttp.wrapper.parse.SmartParser.wrap<List<LabelItem>>(typeOf<List<LabelItem>>().javaType))
            .onErrorReturnItem(Collections.emptyList())
            .await()
            .forEach {
                configLabelCache.getOrPut(it.type){ ArrayList() }.add(it)
            }
        return list
    }

    /**
     * A null status keeps the stored one. Talent and hobby go out as ids joined with ", ", so ids
     * 3 and 7 become "3, 7"; a null list sends an empty string.
     */
    fun saveProfile(status:Int?=null): ObservableLife<String> {
        val old = getProfile()
        val s = status ?: old.status

        return rxhttp.wrapper.param.RxHttp.postForm("UserInfo/upliveAnchorBase")
            .add("useridx", UserSession.get().idx)
            .add("status",s)
            .add("height",old.height)
            .add("weight",old.weight)
            .add("talent",old.talent?.joinToString { it.ids.toString() }.orEmpty())
            .add("hobby",old.hobby?.joinToString { it.ids.toString() }.orEmpty())
            .toObservable<String>(typeOf<String>().javaType)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
                // The local status changes only after the server replies.
                old.status = s
            }.bindLifeOnMain(this)
    }

    fun editProfile(anchorProfile: UserProfile2){
        // The flag is set before publishing, so observers see the profile already marked as
        // editing.
        anchorProfile.isEditing = true
        profileLiveData.value = anchorProfile
    }
}

/*
 * Holds PK settings state. onInit loads the punishment options into punishListLiveData.
 * switchNotice posts a notice toggle. fetchNotice reads the notice settings once and caches them
 * in notice. updateSwitch and notifySettings simply delegate to these two methods. switchLiveData
 * is exposed to callers but is not written in this class.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import com.evleto.live.model.IdTitle
import com.evleto.live.model.PkSettings as NotifySettings
import com.evleto.live.model.PkInfo
import com.evleto.live.model.UserSession2
import com.rxjava.rxlife.lifeOnMain
import rxhttp.toAwait
import rxhttp.newAwait
import rxhttp.tryAwait
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.param.RxHttp
import viewmodel.BaseViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PkViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Filled by the first successful fetchNotice. It stays null after a failure, so the next call
     * requests again.
     */
    private var notice: NotifySettings? = null

    val switchLiveData: MutableLiveData<PkInfo> = MutableLiveData()
        /**
         * Gives the property getter its bare name on the JVM, so it does not clash with the
         * explicit getSwitchLiveData below.
         */
        @JvmName("switchLiveData") get
    val punishListLiveData: MutableLiveData<List<IdTitle>> = MutableLiveData()

    override fun onInit() {
        // Runs on the main thread, bound to this ViewModel. Errors go to PunishConfigErrorHandler
        // and leave punishListLiveData unchanged.
        RxHttp.get("/PkInfo/getPunishConfig").add("useridx", UserSession2.get().idx)
                .toObservable<List<IdTitle>>(typeOf<List<IdTitle>>().javaType)
            .lifeOnMain(this)
            .subscribe(Consumer {
            punishListLiveData.value = it
        }, PunishConfigErrorHandler)
    }

    /**
     * Returns the parsed string, or null after a failure has been logged through PkErrorHandler.
     */
    suspend fun switchNotice(type: Int, status: Int) =
        RxHttp.postForm("/PkInfo/NoticeSwitchUp")
            .add("type", type)
            .add("status", status)
            .add("useridx", UserSession2.get().idx)
            .toAwait(SmartParser.wrap<String>(typeOf<String>().javaType))
            .tryAwait({ PkErrorHandler.logError(it) })

    /**
     * Returns the cached settings without a request when they are present.
     */
    suspend fun fetchNotice() =
        notice ?: run {
            val request = RxHttp
                .postForm("/PkInfo/getNoticeSwitch")
                .add("useridx", UserSession2.get().idx)
                .toAwait(SmartParser.wrap<NotifySettings>(typeOf<NotifySettings>().javaType))
            // The cache is written inside the awaited block, so only a successful reply is stored.
            // tryAwait turns a failure into null after logging it.
            newAwait { request.await().also { notice = it } }
                .tryAwait({ NoticeSwitchErrorHandler.logError(it) })
        }

    suspend fun updateSwitch(type: Int, status: Int) = switchNotice(type, status)

    suspend fun notifySettings() = fetchNotice()

    // Getter-style access for the callers written that way; the property's JVM getter carries
    // its bare name so the two don't clash.
    fun getSwitchLiveData() = switchLiveData
}

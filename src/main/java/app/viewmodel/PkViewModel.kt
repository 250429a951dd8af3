@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import bc.d_2
import com.evleto.live.model.IdTitle
import com.evleto.live.model.NotifySettings
import com.evleto.live.model.PkInfo
import com.evleto.live.model.UserSession2
import mb.b_2
import mf.a
import mf.c
import mf.i
import vf.c_2
import vf.r_2
import viewmodel.BaseViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PkViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Cache for fetchNotice. It is only set once a request returns.
     */
    private var notice: NotifySettings? = null

    val switchLiveData: MutableLiveData<PkInfo> = MutableLiveData()
    val punishListLiveData: MutableLiveData<List<IdTitle>> = MutableLiveData()

    override fun onInit() {
        b_2.i(
            r_2.j.b("/PkInfo/getPunishConfig").N("useridx", UserSession2.get().idx)
                .m<List<IdTitle>>(typeOf<List<IdTitle>>().javaType),
            this
        ).c(d_2 {
            // The punish list is only published on success; failures go to
            // PunishConfigErrorHandler.
            punishListLiveData.value = it
        }, PunishConfigErrorHandler)
    }

    suspend fun switchNotice(type: Int, status: Int) =
        r_2.j.d("/PkInfo/NoticeSwitchUp")
            .M("type", type)
            .M("status", status)
            .M("useridx", UserSession2.get().idx)
            .a(c_2.a<String>(typeOf<String>().javaType))
            .i({ PkErrorHandler.logError(it) })

    /**
     * After the first successful fetch, the cached notice is returned with no request. A failed
     * fetch leaves it unset, so the next call retries.
     */
    suspend fun fetchNotice() =
        notice ?: run {
            val request = r_2
                .j.d("/PkInfo/getNoticeSwitch")
                .M("useridx", UserSession2.get().idx)
                .a(c_2.a<NotifySettings>(typeOf<NotifySettings>().javaType))
            c { request.a().also { notice = it } }
                .i({ NoticeSwitchErrorHandler.logError(it) })
        }
}

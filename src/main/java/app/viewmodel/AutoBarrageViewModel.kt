@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.x_2
import app.error.ErrorHandler
import com.evleto.live.model.IdentityRadar
import com.evleto.live.model.UserSession2
import com.rxjava.rxlife.h_2
import mb.i
import viewmodel.BaseViewModel
import vf.r_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AutoBarrageViewModel(
    application: Application
) : BaseViewModel(application) {
    val helperLiveData = x_2<IdentityRadar>()

    /**
     * Loads the helper setting for the signed-in user's idx. On error, helperLiveData keeps its
     * previous value.
     */
    override fun init() {
        r_2.d("userinfo/getAutoBarrageHelper")
            .M("useridx", UserSession2.get().idx)
            .m<IdentityRadar>(typeOf<IdentityRadar>().javaType)
            .i(this)
            .c(
                bc.d_2 { response ->
                    helperLiveData.m(response)
                },
                bc.d_2 { error ->
                    ErrorHandler.handle(error)
                }
            )
    }

    /**
     * Unlike init, this returns the chain without attaching handlers, so the caller handles
     * success and error.
     */
    fun updateAutoBarrageHelper(identityRadar: Int): h_2<String> =
        r_2.d("userInfo/upAutoBarrageHelper")
            .M("useridx", UserSession2.get().idx)
            .M("identityRadar", identityRadar)
            .m<String>(typeOf<String>().javaType)
            .i(this)
}

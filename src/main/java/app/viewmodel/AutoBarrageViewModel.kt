/*
 * Loads and updates the current user's automatic barrage helper setting. init requests the setting
 * once and publishes the result through helperLiveData, passing any error to ErrorHandler.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.error.ErrorHandler
import com.evleto.live.model.IdentityRadar
import com.evleto.live.model.UserSession2
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.lifeOnMain
import viewmodel.BaseViewModel
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AutoBarrageViewModel(
    application: Application
) : BaseViewModel(application) {
    val helperLiveData = MutableLiveData<IdentityRadar>()

    override fun init() {
        RxHttp.postForm("userinfo/getAutoBarrageHelper")
            .add("useridx", UserSession2.get().idx)
            .toObservable<IdentityRadar>(typeOf<IdentityRadar>().javaType)
            .lifeOnMain(this)
            .subscribe(
                io.reactivex.rxjava3.functions.Consumer { response ->
                    helperLiveData.setValue(response)
                },
                io.reactivex.rxjava3.functions.Consumer { error ->
                    ErrorHandler.handle(error)
                }
            )
    }

    /**
     * Returns the update request without subscribing, so nothing is sent until the caller
     * subscribes; the stream is bound to this view model's lifecycle and delivers on the main
     * thread.
     */
    fun updateAutoBarrageHelper(identityRadar: Int): ObservableLife<String> =
        RxHttp.postForm("userInfo/upAutoBarrageHelper")
            .add("useridx", UserSession2.get().idx)
            .add("identityRadar", identityRadar)
            .toObservable<String>(typeOf<String>().javaType)
            .lifeOnMain(this)
}

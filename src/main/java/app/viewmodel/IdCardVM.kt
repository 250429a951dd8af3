/*
 * Submits a name and card number with a token for identity checking. On success the reply string
 * goes to the caller's consumer and a toast is shown; on failure the error is only logged and the
 * consumer is never called.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import android.app.Application
import app.device.ToastUtils
import app.error.logError
import app.res.StringRes
import app.rx.bindLife
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import viewmodel.BaseViewModel

class IdCardVM(app: Application) : BaseViewModel(app) {
    fun verifyIdCard(token:String,name:String,cardNo:String,onNext:Consumer<String>){
        rxhttp.wrapper.param.RxHttp.postForm("/coreApi/v1/Auth/IDCardAuth")
            .add("token", token)
            .add("name",  name)
            .add("cardNo",cardNo)
            .toObservable<String>(typeOf<String>().javaType)
            .bindLife(this).subscribe({
                // The caller's consumer runs before the toast appears.
                onNext.accept(it)
                ToastUtils.showResToast(StringRes.idCardAuthToast)
            },{
                    it.logError()
            })
    }
}
